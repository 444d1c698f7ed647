/*
 * A working session on one financial year.
 */
package ble.base.session;

import navet.domain.accounting.FinancialYear;

public class Session {

    /** The year this session works on. */
    private final FinancialYear financialYear;

    public Session(FinancialYear financialYear) {
        this.financialYear = financialYear;
    }

    public FinancialYear getFinancialYear() {
        return financialYear;
    }
}
