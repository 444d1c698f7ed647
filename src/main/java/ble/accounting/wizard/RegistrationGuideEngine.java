/*
 * Builds a balanced voucher from the guide's data; moms is amount x 25 / 125 in whole öre.
 */
package ble.accounting.wizard;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Map;
import navet.domain.accounting.Voucher;
import navet.domain.accounting.VoucherRow;

public class RegistrationGuideEngine {

    /**
     * These keys are shared by the guide steps and the engine; the tests put the same strings,
     * such as "event" and "amount", directly into the property map.
     */
    static final String EVENT = "event";
    static final String DATE = "date";
    static final String TEXT = "text";
    static final String AMOUNT = "amount";
    static final String PAYMENT = "payment";

    /** The events the guide books, with their net and moms accounts. */
    public enum Event {
        /**
         * Each constant gives the label, then the net account, then the moms account. getVoucher
         * reads names[1] and names[2], and toString shows the label in step 1's list.
         */
        SALE("Försäljning", "3001", "2611"),
        PURCHASE("Inköp av varor", "4010", "2641"),
        SUPPLIES("Kontorsmaterial", "6110", "2641");

        /** Label shown, net account and moms account. */
        private final String[] names;

        Event(String... names) {
            this.names = names;
        }

        @Override
        public String toString() {
            return names[0];
        }
    }

    /** The descriptor's properties, as the steps stored them. */
    private final Map<String, Object> properties;

    public RegistrationGuideEngine(Map<String, Object> properties) {
        this.properties = properties;
    }

    /**
     * Needs all five properties: an Event, a payment text starting with a four-character account,
     * a yyyy-MM-dd date, the text and the gross amount text. A missing property ends in a
     * NullPointerException.
     */
    public Voucher getVoucher() {
        Event event = (Event) properties.get(EVENT);
        // Keeps the account number from the chosen line, for example "1930 Företagskonto" gives
        // "1930".
        String payment = properties.get(PAYMENT).toString().substring(0, 4);
        BigDecimal amount = parseAmount((String) properties.get(AMOUNT));
        // The moms is one fifth of the gross amount, that is 25 % of the net amount, rounded half
        // up to öre. For 1000.01: 1000.01 × 25 = 25000.25, divided by 125 gives 200.002, rounded
        // to 200.00, and net = 800.01.
        BigDecimal moms = amount.multiply(BigDecimal.valueOf(25)).divide(BigDecimal.valueOf(125), 2, RoundingMode.HALF_UP);
        BigDecimal net = amount.subtract(moms);
        Voucher voucher = new Voucher();
        voucher.setDate(LocalDate.parse(((String) properties.get(DATE)).trim()));
        voucher.setText((String) properties.get(TEXT));
        // A sale debits the payment account and credits net and moms. The other events credit the
        // payment account and debit net and moms. Since net + moms = amount, the voucher always
        // balances.
        boolean sale = event == Event.SALE;
        addRow(voucher, payment, amount, sale);
        addRow(voucher, event.names[1], net, !sale);
        addRow(voucher, event.names[2], moms, !sale);
        return voucher;
    }

    private static void addRow(Voucher voucher, String account, BigDecimal amount, boolean debit) {
        // Zero is given two decimals so that the empty side of a row prints as 0.00, like the
        // amounts.
        BigDecimal zero = BigDecimal.ZERO.setScale(2);
        voucher.getRows().add(new VoucherRow(account, debit ? amount : zero, debit ? zero : amount));
    }

    static BigDecimal parseAmount(String text) {
        // Accepts Swedish input: "1 000,01" loses its space and gets a dot, giving 1000.01 with
        // two decimals. Text such as "tolv" throws NumberFormatException, which step 2 catches.
        return new BigDecimal(text.trim().replace(" ", "").replace(',', '.')).setScale(2, RoundingMode.HALF_UP);
    }
}
