/*
 * Step 3 of the guide: the account the event is paid through.
 */
package ble.accounting.wizard;

public class RegistrationGuideWizardStep3 extends RegistrationGuideStep {

    public RegistrationGuideWizardStep3() {
        super("Betalning", RegistrationGuideEngine.PAYMENT, new String[]{"1930 Företagskonto", "1910 Kassa"});
    }
}
