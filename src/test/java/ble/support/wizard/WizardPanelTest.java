/*
 * Finishing or cancelling a descriptor shown in a WizardPanel reaches its listener.
 */
package ble.support.wizard;

import static org.junit.Assert.assertEquals;

import ble.accounting.wizard.RegistrationGuideWizardStep1;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.Test;
import org.openide.WizardDescriptor;

public class WizardPanelTest {

    /**
     * Runs all Swing work through invokeAndWait, so the click and any listener callbacks finish on
     * the event thread before the recorded text is read and returned.
     */
    private static String press(int option) throws Exception {
        // The builder stays empty if no callback fires and would hold both words if both fired, so
        // the equality checks also catch missing or extra notifications.
        StringBuilder heard = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            WizardPanel panel = new WizardPanel();
            panel.addWizardEventListener(new WizardEventListener() {
                public void wizardAccomplished() {
                    heard.append("finish");
                }

                public void wizardCanceled() {
                    heard.append("cancel");
                }
            });
            // A single-step descriptor is enough to give the panel its option buttons.
            WizardDescriptor descriptor = new WizardDescriptor(new WizardDescriptor.Panel[]{new RegistrationGuideWizardStep1()});
            panel.setupDescriptor(descriptor);
            ((JButton) descriptor.getOptions()[option]).doClick();
        });
        return heard.toString();
    }

    @Test
    public void finishAndCancelReachListener() throws Exception {
        assertEquals("finish", press(2));
        assertEquals("cancel", press(3));
    }
}
