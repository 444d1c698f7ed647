/*
 * Gives a new RegistrationGuideEngine on a finished guide descriptor's data.
 */
package ble.accounting.wizard;

import org.openide.WizardDescriptor;

public final class RegistrationGuideEngineFactory {

    private RegistrationGuideEngineFactory() {
    }

    public static RegistrationGuideEngine getEngine(WizardDescriptor wizardDescriptor) {
        return new RegistrationGuideEngine(wizardDescriptor.getProperties());
    }
}
