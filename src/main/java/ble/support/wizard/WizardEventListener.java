/*
 * Told by a WizardPanel when its wizard is finished or cancelled.
 */
package ble.support.wizard;

public interface WizardEventListener {

    void wizardAccomplished();

    void wizardCanceled();
}
