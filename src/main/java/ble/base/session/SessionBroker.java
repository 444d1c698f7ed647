/*
 * Opens and closes the session; its lookup holds the year and observers hear each change.
 */
package ble.base.session;

import java.util.*;
import navet.domain.accounting.FinancialYear;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class SessionBroker extends Observable {

    /** Holds the active session's financial year, or nothing. */
    private static final InstanceContent content = new InstanceContent();
    /** The session lookup, backed by content. */
    private static final Lookup lookup = new AbstractLookup(content);
    /** The active session, null when none is open. */
    private Session activeSession;

    public static Lookup getLookup() {
        return lookup;
    }

    public void addFinancialYearObserver(Observer observer) {
        addObserver(observer);
    }

    public Session getActiveSession() {
        return activeSession;
    }

    public void openSession(FinancialYear financialYear) {
        activeSession = new Session(financialYear);
        content.set(Collections.singleton(financialYear), null);
        setChanged();
        notifyObservers(financialYear);
    }

    public void closeSession() {
        activeSession = null;
        content.set(Collections.emptySet(), null);
        setChanged();
        notifyObservers(null);
    }
}
