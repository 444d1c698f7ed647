/*
 * Step 1 of the guide: the business event to book.
 */
package ble.accounting.wizard;

public class RegistrationGuideWizardStep1 extends RegistrationGuideStep {

    public RegistrationGuideWizardStep1() {
        super("Händelse", RegistrationGuideEngine.EVENT, RegistrationGuideEngine.Event.values());
    }
}
