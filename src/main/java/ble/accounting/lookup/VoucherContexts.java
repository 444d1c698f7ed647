/*
 * Holds the voucher to edit in a lookup that the voucher editor listens to.
 */
package ble.accounting.lookup;

import java.util.Collections;
import navet.domain.accounting.Voucher;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public final class VoucherContexts {

    /** The one instance. */
    private static final VoucherContexts instance = new VoucherContexts();
    /** Holds the voucher to edit. */
    private final InstanceContent content = new InstanceContent();
    /** The voucher to edit, backed by content. */
    private final Lookup lookup = new AbstractLookup(content);

    private VoucherContexts() {
    }

    public static VoucherContexts getInstance() {
        return instance;
    }

    public Lookup getLookup() {
        return lookup;
    }

    public void setVoucherToEdit(Voucher voucher) {
        content.set(Collections.singleton(voucher), null);
    }
}
