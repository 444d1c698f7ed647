/*
 * Base of the guide steps: a named form; steps 1 and 3 choose one value kept in one property.
 */
package ble.accounting.wizard;

import java.awt.*;
import javax.swing.*;
import javax.swing.event.ChangeListener;
import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

abstract class RegistrationGuideStep implements WizardDescriptor.Panel<WizardDescriptor> {

    /** The step's component; its name is the step's name in the wizard. */
    private final JPanel component = new JPanel(new BorderLayout());
    /** Label and field pairs, two columns. */
    private final JPanel form = new JPanel(new GridLayout(0, 2, 6, 6));
    /** Tells the wizard when the step's validity may have changed. */
    private final ChangeSupport changeSupport = new ChangeSupport(this);
    /** The descriptor property of a choice step. */
    private String key;
    /** The values of a choice step; the first is chosen at start. */
    private JComboBox<Object> choice;

    RegistrationGuideStep(String name) {
        component.setName(name);
        component.add(form, BorderLayout.NORTH);
    }

    RegistrationGuideStep(String name, String key, Object[] values) {
        this(name);
        this.key = key;
        choice = new JComboBox<>(values);
        addField(name, choice);
    }

    void addField(String label, JComponent field) {
        form.add(new JLabel(label));
        form.add(field);
    }

    @Override
    public void readSettings(WizardDescriptor settings) {
        Object value = settings.getProperty(key);
        if (value != null) {
            choice.setSelectedItem(value);
        }
    }

    @Override
    public void storeSettings(WizardDescriptor settings) {
        settings.putProperty(key, choice.getSelectedItem());
    }

    @Override
    public Component getComponent() {
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        changeSupport.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        changeSupport.removeChangeListener(l);
    }

    void fireChange() {
        changeSupport.fireChange();
    }
}
