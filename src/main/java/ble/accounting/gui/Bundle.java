/*
 * Gives static, typed access to localized strings stored in this package's resource bundle. Each
 * accessor passes a key that matches its own name to NbBundle.getMessage.
 */
package ble.accounting.gui;

import org.openide.util.NbBundle;

class Bundle {

    /**
     * Look up the bundle string.
     *
     * @return value from bundle
     */
    static String CTL_RegistrationGuideAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_RegistrationGuideAction");
    }

    /**
     * RegistrationGuideTopComponent uses this as its window name.
     */
    static String CTL_RegistrationGuideTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_RegistrationGuideTopComponent");
    }

    /**
     * Look up the bundle string.
     *
     * @return value from bundle
     */
    static String CTL_TaxAccountsAction() {
        // The key is looked up relative to the Bundle class, so it must be present in the resource
        // bundle of this package.
        return NbBundle.getMessage(Bundle.class, "CTL_TaxAccountsAction");
    }

    static String CTL_TaxAccountsTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_TaxAccountsTopComponent");
    }

    /**
     * Look up the bundle string.
     *
     * @return value from bundle
     */
    static String HINT_RegistrationGuideTopComponent() {
            // RegistrationGuideTopComponent uses this as its tooltip.
            return NbBundle.getMessage(Bundle.class, "HINT_RegistrationGuideTopComponent");
    }

    static String HINT_TaxAccountsTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_TaxAccountsTopComponent");
    }

    private void Bundle() {
    }
}
