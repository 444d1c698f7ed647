/*
 * Whether the guide opens in a dialog follows the stored option, which is on by default.
 */
package ble.accounting.options;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.openide.util.NbPreferences;

public class AccountingOptionsPanelTest {

    @Test
    public void dialogOptionFollowsPreference() {
        assertTrue(AccountingOptionsPanel.viewRegistrationGuideInDialog());
        NbPreferences.forModule(AccountingOptionsPanel.class).putBoolean(AccountingOptionsPanel.VIEW_IN_DIALOG, false);
        assertFalse(AccountingOptionsPanel.viewRegistrationGuideInDialog());
    }
}
