/*
 * An action enabled from a lookup result, named and iconed beside its subclass.
 */
package ble.support.action;

import javax.swing.AbstractAction;
import org.openide.util.*;

public abstract class LookupDependantAction<T> extends AbstractAction implements LookupListener {

    /** Kept in a field so that it is not collected while the action listens to it. */
    private final Lookup.Result<T> result;

    protected LookupDependantAction(Lookup lookup, Class<T> type) {
        putValue(NAME, NbBundle.getMessage(getClass(), "CTL_" + getClass().getSimpleName()));
        putValue(SMALL_ICON, ImageUtilities.loadImageIcon(
                getClass().getPackageName().replace('.', '/') + "/" + getIconName() + ".png", false));
        result = lookup.lookupResult(type);
        result.addLookupListener(this);
        result.allItems();
        setEnabled(getSpecialisedEnableState());
    }

    @Override
    public void resultChanged(LookupEvent ev) {
        setEnabled(getSpecialisedEnableState());
    }

    protected abstract String getIconName();

    protected abstract boolean getSpecialisedEnableState();
}
