/*
 * Step 2 of the guide: date, text and amount with moms; valid while both parse, else says why.
 */
package ble.accounting.wizard;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import javax.swing.JTextField;
import org.openide.WizardDescriptor;

public class RegistrationGuideWizardStep2 extends RegistrationGuideStep {

    /** The descriptor properties of the fields below. */
    private static final String[] KEYS = {RegistrationGuideEngine.DATE, RegistrationGuideEngine.TEXT, RegistrationGuideEngine.AMOUNT};
    /** Date (today at start), text, and amount including moms such as 1250,00. */
    private final JTextField[] fields = {new JTextField(LocalDate.now().toString()), new JTextField(), new JTextField()};
    /** The descriptor that shows this step's error message, set by readSettings. */
    private WizardDescriptor wizard;

    public RegistrationGuideWizardStep2() {
        super("Belopp");
        String[] labels = {"Datum", "Text", "Belopp inkl. moms"};
        for (int i = 0; i < fields.length; i++) {
            addField(labels[i], fields[i]);
            fields[i].addCaretListener(e -> fireChange());
        }
    }

    @Override
    public void readSettings(WizardDescriptor settings) {
        wizard = settings;
        for (int i = 0; i < fields.length; i++) {
            if (settings.getProperty(KEYS[i]) != null) {
                fields[i].setText(settings.getProperty(KEYS[i]).toString());
            }
        }
    }

    @Override
    public void storeSettings(WizardDescriptor settings) {
        for (int i = 0; i < fields.length; i++) {
            settings.putProperty(KEYS[i], fields[i].getText());
        }
    }

    @Override
    public boolean isValid() {
        String error = null;
        try {
            if (RegistrationGuideEngine.parseAmount(fields[2].getText()).signum() <= 0) {
                error = "Ange ett positivt belopp";
            }
        } catch (NumberFormatException ex) {
            error = "Ange ett positivt belopp";
        }
        try {
            LocalDate.parse(fields[0].getText().trim());
        } catch (DateTimeParseException ex) {
            error = "Ange datum som åååå-mm-dd";
        }
        if (wizard != null) {
            wizard.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, error);
        }
        return error == null;
    }
}
