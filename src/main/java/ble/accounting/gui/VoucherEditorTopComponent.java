/*
 * Edits the voucher set in VoucherContexts; "Spara" books it in the session's year.
 */
package ble.accounting.gui;

import ble.accounting.lookup.VoucherContexts;
import ble.base.session.SessionAccessPoint;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.time.LocalDate;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;
import navet.domain.accounting.Voucher;
import navet.domain.accounting.VoucherRow;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Registered so that Window > Verifikation opens it in the editor area; it is not opened at
 * startup and is not restored, so its fields start empty in each run until a voucher is set in
 * VoucherContexts.
 */
@TopComponent.Description(preferredID = "VoucherEditorTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "ble.accounting.gui.VoucherEditorTopComponent")
@ActionReference(path = "Menu/Window", position = 20)
@TopComponent.OpenActionRegistration(displayName = "Verifikation", preferredID = "VoucherEditorTopComponent")
public final class VoucherEditorTopComponent extends TopComponent {

    /** The voucher to edit from VoucherContexts; kept so that its changes reach this window. */
    private final Lookup.Result<Voucher> result = VoucherContexts.getInstance().getLookup().lookupResult(Voucher.class);
    /** The voucher shown, null before one is set. */
    private Voucher voucher;
    /** The voucher's date, yyyy-MM-dd. */
    final JTextField date = new JTextField();
    /** The voucher's text. */
    final JTextField text = new JTextField();
    /** The voucher's rows. */
    final DefaultTableModel rows = new DefaultTableModel(new Object[]{"Konto", "Debet", "Kredit"}, 0);

    public VoucherEditorTopComponent() {
        setName("Verifikation");
        setLayout(new BorderLayout());
        JPanel head = new JPanel(new GridLayout(0, 2, 6, 6));
        head.add(new JLabel("Datum"));
        head.add(date);
        head.add(new JLabel("Text"));
        head.add(text);
        add(head, BorderLayout.NORTH);
        JTable table = new JTable(rows);
        // Ends a cell edit when focus leaves the table, so a value still being typed when Spara is
        // clicked reaches rows before save reads it; without this the model would still hold the
        // cell's old value.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton saveButton = new JButton("Spara");
        saveButton.addActionListener(e -> save());
        add(saveButton, BorderLayout.SOUTH);
        // Rereads the voucher each time VoucherContexts is given a new one; the call below shows a
        // voucher that was already set before this window was built.
        result.addLookupListener(e -> showVoucher());
        showVoucher();
    }

    private void showVoucher() {
        // Only the first instance is used. With none, voucher becomes null, the table is emptied
        // and save does nothing.
        voucher = result.allInstances().stream().findFirst().orElse(null);
        // Empties the table first so that rows of the previous voucher do not stay below the new
        // ones.
        rows.setRowCount(0);
        if (voucher != null) {
            date.setText(String.valueOf(voucher.getDate()));
            text.setText(voucher.getText());
            for (VoucherRow row : voucher.getRows()) {
                rows.addRow(new Object[]{row.account(), row.debit(), row.credit()});
            }
        }
    }

    /**
     * Writes the fields back into the same Voucher object and books it. An unparsable date throws
     * before the voucher is changed. Each cell must hold a value: account text, and amounts that
     * BigDecimal accepts, such as 10 or 10.50.
     */
    void save() {
        if (voucher == null) {
            return;
        }
        voucher.setDate(LocalDate.parse(date.getText().trim()));
        voucher.setText(text.getText());
        // The voucher's own row list is rebuilt from the table, so rows deleted in the table are
        // gone from the voucher too.
        voucher.getRows().clear();
        for (int i = 0; i < rows.getRowCount(); i++) {
            voucher.getRows().add(new VoucherRow(rows.getValueAt(i, 0).toString(),
                    new BigDecimal(rows.getValueAt(i, 1).toString()), new BigDecimal(rows.getValueAt(i, 2).toString())));
        }
        // Needs an open session. addVoucher numbers the voucher only while its number is 0 and
        // adds it only once, so saving again updates the booked voucher in place. The first
        // voucher booked in an empty year gets number 1.
        SessionAccessPoint.getSessionBroker().getActiveSession().getFinancialYear().addVoucher(voucher);
        // The list window does not listen to the year, so every open list is refreshed here to
        // show the new number and amounts.
        for (TopComponent opened : TopComponent.getRegistry().getOpened()) {
            if (opened instanceof VoucherListTopComponent) {
                ((VoucherListTopComponent) opened).refresh();
            }
        }
    }
}
