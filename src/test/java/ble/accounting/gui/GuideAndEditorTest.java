/*
 * Guide window closes with the session; editor shows and books the voucher.
 */
package ble.accounting.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ble.accounting.lookup.VoucherContexts;
import ble.base.session.SessionAccessPoint;
import ble.base.session.SessionBroker;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import navet.domain.accounting.*;
import org.junit.Test;
import org.mockito.Answers;
import org.mockito.Mockito;
import org.openide.util.lookup.Lookups;
import org.openide.windows.WindowManager;

/**
 * Runs against the program's own session broker and voucher context.
 */
public class GuideAndEditorTest {

    /**
     * The program's broker is used because save reads the active session through
     * SessionAccessPoint.
     */
    private final SessionBroker broker = SessionAccessPoint.getSessionBroker();

    @Test
    public void guideClosesWhenSessionEnds() {
        Set<Object> opened = new HashSet<>();
        // The mock keeps the open windows in a set. The ternaries update the set and return null
        // for the open and close calls. Every other call gets Mockito's default answer.
        WindowManager windows = Mockito.mock(WindowManager.class, call -> switch (call.getMethod().getName()) {
            case "topComponentOpen" -> opened.add(call.getArgument(0)) ? null : null;
            case "topComponentClose" -> opened.remove(call.getArgument(0)) ? null : null;
            case "topComponentIsOpened" -> opened.contains(call.getArgument(0));
            default -> Answers.RETURNS_DEFAULTS.answer(call);
        });
        // While the block runs, this lookup is the default one, so WindowManager.getDefault and
        // the guide's open and isOpened calls go to the mock.
        Lookups.executeWith(Lookups.singleton(windows), () -> {
            broker.openSession(new FinancialYear(2026));
            RegistrationGuideTopComponent guide = new RegistrationGuideTopComponent();
            guide.open();
            // Changing to another year does not end the session, so the guide stays open.
            broker.openSession(new FinancialYear(2027));
            assertTrue(guide.isOpened());
            // Only closing the session closes the guide.
            broker.closeSession();
            assertFalse(guide.isOpened());
        });
    }

    @Test
    public void editorShowsVoucherAndSaveNumbersIt() {
        FinancialYear year = new FinancialYear(2026);
        broker.openSession(year);
        // One editor listens to VoucherContexts, so each setVoucherToEdit below refills its
        // fields.
        VoucherEditorTopComponent editor = new VoucherEditorTopComponent();
        // In two rounds, the first voucher becomes number 1 in the empty year and the second
        // becomes 2, the highest number so far plus one.
        for (int i = 1; i <= 2; i++) {
            Voucher voucher = new Voucher();
            voucher.setDate(LocalDate.of(2026, 3, i));
            voucher.getRows().add(new VoucherRow("1930", BigDecimal.TEN, BigDecimal.ZERO));
            VoucherContexts.getInstance().setVoucherToEdit(voucher);
            // The date field holds LocalDate's text, zero-padded, for example 2026-03-01.
            assertEquals("2026-03-0" + i, editor.date.getText());
            assertEquals("1930", editor.rows.getValueAt(0, 0));
            editor.save();
            assertEquals(i, voucher.getNumber());
        }
        // Both vouchers are distinct objects, so both are kept in the year.
        assertEquals(2, year.getVouchers().size());
    }
}
