/*
 * Shows a WizardDescriptor's content and buttons, and tells listeners of finish and cancel.
 */
package ble.support.wizard;

import java.awt.*;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.openide.WizardDescriptor;

/**
 * Shows a wizard inside an ordinary panel instead of its own dialog, and turns the descriptor's
 * value changes into finish and cancel calls.
 */
public class WizardPanel extends JPanel implements PropertyChangeListener {

    /** Told about finish and cancel. */
    private final List<WizardEventListener> listeners = new ArrayList<>();
    /** The descriptor shown, null before the first setupDescriptor. */
    private WizardDescriptor descriptor;

    public WizardPanel() {
        super(new BorderLayout());
    }

    public void addWizardEventListener(WizardEventListener listener) {
        listeners.add(listener);
    }

    public void setupDescriptor(WizardDescriptor wizardDescriptor) {
        // Stops listening to the previous descriptor, so that a finish or cancel from it no longer
        // reaches the listeners.
        if (descriptor != null) {
            descriptor.removePropertyChangeListener(this);
        }
        descriptor = wizardDescriptor;
        descriptor.addPropertyChangeListener(this);
        // Old content and buttons are removed before the new ones are added; revalidate and
        // repaint then lay out and draw the changed children.
        removeAll();
        // The descriptor's message and each of its options must be Components, or these casts
        // throw ClassCastException.
        add((Component) descriptor.getMessage(), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (Object option : descriptor.getOptions()) {
            buttons.add((Component) option);
        }
        add(buttons, BorderLayout.SOUTH);
        revalidate();
        repaint();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only value changes matter. Options are compared by identity, and other values tell no
        // one.
        if (WizardDescriptor.PROP_VALUE.equals(evt.getPropertyName())) {
            // Loops over a copy, so a listener may add or remove listeners during the call without
            // a ConcurrentModificationException.
            for (WizardEventListener listener : new ArrayList<>(listeners)) {
                if (evt.getNewValue() == WizardDescriptor.FINISH_OPTION) {
                    listener.wizardAccomplished();
                } else if (evt.getNewValue() == WizardDescriptor.CANCEL_OPTION) {
                    listener.wizardCanceled();
                }
            }
        }
    }
}
