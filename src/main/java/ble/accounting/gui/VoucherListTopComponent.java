/*
 * Lists the vouchers of the session's year: nr, datum, text, belopp.
 */
package ble.accounting.gui;

import ble.base.session.Session;
import ble.base.session.SessionAccessPoint;
import java.awt.BorderLayout;
import java.math.BigDecimal;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import navet.domain.accounting.Voucher;
import navet.domain.accounting.VoucherRow;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.windows.TopComponent;

/**
 * Opens from Window > Verifikationer in the output area; it is not restored between runs.
 */
@TopComponent.Description(preferredID = "VoucherListTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "output", position = 10, openAtStartup = false)
@ActionID(category = "Window", id = "ble.accounting.gui.VoucherListTopComponent")
@ActionReference(path = "Menu/Window", position = 30)
@TopComponent.OpenActionRegistration(displayName = "Verifikationer", preferredID = "VoucherListTopComponent")
public final class VoucherListTopComponent extends TopComponent {

    /** One row per voucher. */
    private final DefaultTableModel vouchers = new DefaultTableModel(new Object[]{"Nr", "Datum", "Text", "Belopp"}, 0);

    public VoucherListTopComponent() {
        setName("Verifikationer");
        setLayout(new BorderLayout());
        JTable table = new JTable(vouchers);
        // The table only displays data; it is rebuilt from the year on each refresh, so cell edits
        // would be lost anyway.
        table.setEnabled(false);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void openSimple() {
        open();
        refresh();
    }

    void refresh() {
        // Emptying the model first makes each refresh show the year's current vouchers once, with
        // no duplicates.
        vouchers.setRowCount(0);
        Session session = SessionAccessPoint.getSessionBroker().getActiveSession();
        // Without a session the list stays empty.
        if (session != null) {
            for (Voucher voucher : session.getFinancialYear().getVouchers()) {
                // Belopp is the sum of the debit column. For the guide's purchase of 1000.01 that
                // is 800.01 + 200.00 = 1000.01, which equals the credit sum of a balanced voucher.
                BigDecimal amount = voucher.getRows().stream().map(VoucherRow::debit).reduce(BigDecimal.ZERO, BigDecimal::add);
                vouchers.addRow(new Object[]{voucher.getNumber(), voucher.getDate(), voucher.getText(), amount});
            }
        }
    }

    @Override
    protected void componentOpened() {
        // Rebuilt on every opening, because vouchers may have been booked while the window was
        // closed.
        refresh();
    }
}
