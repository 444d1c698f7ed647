/*
 * A financial year: open or closed, with its vouchers in booking order.
 */
package navet.domain.accounting;

import java.util.*;

public class FinancialYear {

    public enum Status { OPEN, CLOSED }

    /** A new year is open. */
    private Status status = Status.OPEN;
    /** The booked vouchers in booking order. */
    private final List<Voucher> vouchers = new ArrayList<>();

    public FinancialYear(int year) {
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Voucher> getVouchers() {
        return Collections.unmodifiableList(vouchers);
    }

    public void addVoucher(Voucher voucher) {
        if (voucher.getNumber() == 0) {
            voucher.setNumber(vouchers.stream().mapToInt(Voucher::getNumber).max().orElse(0) + 1);
        }
        if (!vouchers.contains(voucher)) {
            vouchers.add(voucher);
        }
    }
}
