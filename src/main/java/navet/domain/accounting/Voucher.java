/*
 * A voucher: number (0 until booked), date, text and rows.
 */
package navet.domain.accounting;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class Voucher {

    /** 0 until the voucher is booked into a financial year. */
    private int number;
    /** The date of the business event. */
    private LocalDate date;
    /** Free text describing the event. */
    private String text;
    /** The account rows, changeable in place. */
    private final List<VoucherRow> rows = new ArrayList<>();

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<VoucherRow> getRows() {
        return rows;
    }
}
