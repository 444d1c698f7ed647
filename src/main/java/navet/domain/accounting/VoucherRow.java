/*
 * One row of a voucher: an account number (e.g. "1930") with a debit and a credit amount.
 */
package navet.domain.accounting;

import java.math.BigDecimal;

public record VoucherRow(String account, BigDecimal debit, BigDecimal credit) {
}
