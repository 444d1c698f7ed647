/*
 * The guide action is enabled only while the session holds a year that is not closed.
 */
package ble.accounting.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import ble.base.session.SessionBroker;
import navet.domain.accounting.FinancialYear;
import org.junit.Test;

/**
 * Tests the guide action's enabled state against the year in the session.
 */
public class OpenRegistrationGuideActionTest {

    @Test
    public void enabledOnlyWhileSessionYearIsOpen() {
        // SessionBroker keeps its lookup content in static fields, so even a fresh broker writes
        // to the one lookup that the whole program shares.
        SessionBroker broker = new SessionBroker();
        // Closing first empties that shared lookup, whatever Startup or an earlier test put into
        // it.
        broker.closeSession();
        OpenRegistrationGuideAction action = new OpenRegistrationGuideAction();
        assertFalse(action.isEnabled());
        FinancialYear year = new FinancialYear(2026);
        broker.openSession(year);
        assertTrue(action.isEnabled());
        // The year is marked CLOSED before it is opened, so the action sees a session whose year
        // is closed.
        FinancialYear closed = new FinancialYear(2025);
        closed.setStatus(FinancialYear.Status.CLOSED);
        broker.openSession(closed);
        assertFalse(action.isEnabled());
        // Opening the earlier open year again must enable the action again.
        broker.openSession(year);
        assertTrue(action.isEnabled());
        broker.closeSession();
        assertFalse(action.isEnabled());
    }
}
