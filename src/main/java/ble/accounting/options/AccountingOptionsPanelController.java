/*
 * Shows AccountingOptionsPanel under Tools > Options > Miscellaneous (Advanced) > Bokföring, loading and storing it.
 */
package ble.accounting.options;

import java.beans.PropertyChangeListener;
import javax.swing.JComponent;
import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Adds the panel as the Bokföring page under the Advanced options category.
 */
@OptionsPanelController.SubRegistration(location = "Advanced", displayName = "Bokföring")
public final class AccountingOptionsPanelController extends OptionsPanelController {

    /** Created when first shown. */
    private AccountingOptionsPanel panel;

    /**
     * Created lazily and then reused, so update, applyChanges and getComponent all act on the same
     * panel and checkbox.
     */
    private AccountingOptionsPanel getPanel() {
        if (panel == null) {
            panel = new AccountingOptionsPanel();
        }
        return panel;
    }

    @Override
    public void update() {
        // Each time the options are shown, the checkbox is reloaded from the stored preference,
        // which replaces any unsaved tick left from a cancelled visit.
        getPanel().load();
    }

    @Override
    public void applyChanges() {
        // Only here is the checkbox written to the module preferences; cancel stores nothing.
        getPanel().store();
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isChanged() {
        // Reports a change whatever the checkbox holds.
        return true;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * No property events are fired, so listeners are neither kept nor told anything.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
    }
}
