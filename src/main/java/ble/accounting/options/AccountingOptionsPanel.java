/*
 * Options: whether the guide action opens its dialog (a module preference, on by default).
 */
package ble.accounting.options;

import java.awt.FlowLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import org.openide.util.NbPreferences;

public class AccountingOptionsPanel extends JPanel {

    /** Preference key of the dialog choice. */
    static final String VIEW_IN_DIALOG = "viewRegistrationGuideInDialog";
    /** The dialog choice as shown. */
    private final JCheckBox viewInDialog = new JCheckBox("Visa konteringsguiden i dialog");

    public AccountingOptionsPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(viewInDialog);
    }

    public static boolean viewRegistrationGuideInDialog() {
        return NbPreferences.forModule(AccountingOptionsPanel.class).getBoolean(VIEW_IN_DIALOG, true);
    }

    void load() {
        viewInDialog.setSelected(viewRegistrationGuideInDialog());
    }

    void store() {
        NbPreferences.forModule(AccountingOptionsPanel.class).putBoolean(VIEW_IN_DIALOG, viewInDialog.isSelected());
    }
}
