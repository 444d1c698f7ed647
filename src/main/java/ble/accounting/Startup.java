/*
 * Runs when the module starts: opens a session on the current calendar year, which is open.
 */
package ble.accounting;

import ble.base.session.SessionAccessPoint;
import java.time.Year;
import navet.domain.accounting.FinancialYear;
import org.openide.modules.OnStart;

@OnStart
public final class Startup implements Runnable {

    @Override
    public void run() {
        SessionAccessPoint.getSessionBroker().openSession(new FinancialYear(Year.now().getValue()));
    }
}
