/*
 * Engine rows per event kind; step 2 rejects a bad amount or date.
 */
package ble.accounting.wizard;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import javax.swing.SwingUtilities;
import navet.domain.accounting.VoucherRow;
import org.junit.Test;
import org.openide.WizardDescriptor;

/**
 * Tests the engine's rows for each event, and step 2's checks of the amount and the date.
 */
public class RegistrationGuideTest {

    /**
     * Builds one voucher from fixed guide data and writes each row as "account debit credit;". The
     * gross amount "1 000,01" also tests that spaces and the comma are handled.
     */
    private static String rows(RegistrationGuideEngine.Event event, String payment) {
        StringBuilder rows = new StringBuilder();
        for (VoucherRow row : new RegistrationGuideEngine(Map.of("event", event, "payment", payment,
                "date", "2026-05-04", "text", "T", "amount", "1 000,01")).getVoucher().getRows()) {
            rows.append(row.account()).append(' ').append(row.debit()).append(' ').append(row.credit()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void engineBooksEachEventBalanced() {
        // 1000.01 gives moms 200.00 (200.002 rounded) and net 800.01. A sale debits 1930 and
        // credits 3001 and 2611.
        assertEquals("1930 1000.01 0.00;3001 0.00 800.01;2611 0.00 200.00;", rows(RegistrationGuideEngine.Event.SALE, "1930 Företagskonto"));
        // A purchase paid from 1910 credits the payment and debits 4010 and 2641 with the same net
        // and moms.
        assertEquals("1910 0.00 1000.01;4010 800.01 0.00;2641 200.00 0.00;", rows(RegistrationGuideEngine.Event.PURCHASE, "1910 Kassa"));
        assertEquals("1930 0.00 1000.01;6110 800.01 0.00;2641 200.00 0.00;", rows(RegistrationGuideEngine.Event.SUPPLIES, "1930 Företagskonto"));
    }

    /**
     * The step is built on the Swing event thread. The array lets the lambda hand the descriptor
     * back out.
     */
    private static Object step2Error(String date, String amount) throws Exception {
        WizardDescriptor[] wizard = new WizardDescriptor[1];
        SwingUtilities.invokeAndWait(() -> {
            RegistrationGuideWizardStep2 step = new RegistrationGuideWizardStep2();
            wizard[0] = new WizardDescriptor(new WizardDescriptor.Panel[]{step});
            wizard[0].putProperty("date", date);
            wizard[0].putProperty("amount", amount);
            // readSettings gives the step the descriptor that isValid writes its message to. The
            // text field stays empty, which the step does not check.
            step.readSettings(wizard[0]);
            // isValid must return true exactly when no error message was set.
            assertEquals(step.isValid(), wizard[0].getProperty(WizardDescriptor.PROP_ERROR_MESSAGE) == null);
        });
        return wizard[0].getProperty(WizardDescriptor.PROP_ERROR_MESSAGE);
    }

    @Test
    public void step2NeedsPositiveAmountAndDate() throws Exception {
        assertEquals(null, step2Error("2026-05-04", "1250,00"));
        // "tolv" fails to parse and "-5" parses but is not positive, and both give the same
        // message.
        assertEquals("Ange ett positivt belopp", step2Error("2026-05-04", "tolv"));
        assertEquals("Ange ett positivt belopp", step2Error("2026-05-04", "-5"));
        // The date is checked after the amount, so when both are bad the date message is the one
        // shown.
        assertEquals("Ange datum som åååå-mm-dd", step2Error("4 maj", "1250,00"));
    }
}
