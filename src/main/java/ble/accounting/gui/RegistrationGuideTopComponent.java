/*
 * Hosts the same three-step registration guide as the dialog action, but embedded in a window
 * through a WizardPanel. When the window first opens, reset builds new step panels and a
 * descriptor and hands them to the WizardPanel. When the wizard is accomplished, the listener asks
 * RegistrationGuideEngineFactory for a Voucher built from the current descriptor. It passes that
 * voucher to VoucherContexts, opens the voucher list and editor windows, and then resets.
 * Cancelling only resets. An observer on financial year changes closes the window once the session
 * broker has no active session.
 */
package ble.accounting.gui;

import ble.accounting.lookup.VoucherContexts;
import ble.accounting.wizard.RegistrationGuideEngine;
import ble.accounting.wizard.RegistrationGuideEngineFactory;
import ble.accounting.wizard.RegistrationGuideWizardStep1;
import ble.accounting.wizard.RegistrationGuideWizardStep2;
import ble.accounting.wizard.RegistrationGuideWizardStep3;
import ble.base.session.SessionAccessPoint;
import ble.support.wizard.WizardEventListener;
import ble.support.wizard.WizardPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;

import navet.domain.accounting.Voucher;

import org.openide.WizardDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component which hosts the registration guide wizard.
 */
@TopComponent.Description(
        preferredID = "RegistrationGuideTopComponent",
iconBase = "ble/accounting/gui/wand.png",
persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "ble.accounting.gui.RegistrationGuideTopComponent")
@ActionReference(path = "Menu/Window", position = 10)
@TopComponent.OpenActionRegistration(displayName = "#CTL_RegistrationGuideAction", preferredID = "RegistrationGuideTopComponent")
public final class RegistrationGuideTopComponent extends TopComponent {

    /**
     * Stays null until the first reset, which lets componentOpened tell whether the wizard has
     * been set up. Each reset replaces it, and the completion listener always reads the current
     * value.
     */
    private WizardDescriptor wizardDescriptor = null;
    /**
     * Displays the step panels of the descriptor it is given and reports completion or
     * cancellation to registered WizardEventListeners.
     */
    private final WizardPanel wizardPanel = new WizardPanel();

    public RegistrationGuideTopComponent() {
        // Must run first, because initComponents installs the BorderLayout that the CENTER
        // constraint below relies on.
        initComponents();
        setName(Bundle.CTL_RegistrationGuideTopComponent());
        setToolTipText(Bundle.HINT_RegistrationGuideTopComponent());
        add(wizardPanel, BorderLayout.CENTER);
        wizardPanel.addWizardEventListener(
                new WizardEventListener() {

                    public void wizardAccomplished() {
                        // The engine has to read the descriptor before reset runs, because reset
                        // swaps in a new, empty descriptor.
                        RegistrationGuideEngine engine = RegistrationGuideEngineFactory.getEngine(wizardDescriptor);
                        Voucher resultingWizardVoucher = engine.getVoucher();
                        // As in the dialog action, the voucher number is reset to 0 before the
                        // voucher goes to the editor.
                        resultingWizardVoucher.setNumber(0);
                        VoucherContexts.getInstance().setVoucherToEdit(resultingWizardVoucher);
                        VoucherListTopComponent voucherListTopComponent = (VoucherListTopComponent) WindowManager.getDefault().findTopComponent("VoucherListTopComponent");
                        voucherListTopComponent.openSimple();
                        VoucherEditorTopComponent voucherEditorTopComponent = (VoucherEditorTopComponent) WindowManager.getDefault().findTopComponent("VoucherEditorTopComponent");
                        voucherEditorTopComponent.open();
                        voucherEditorTopComponent.requestActive();
                        // Leaves the window showing a new first step, ready for the next voucher.
                        reset();
                    }

                    public void wizardCanceled() {
                        // Cancelling throws away everything entered so far by building a new
                        // descriptor.
                        reset();
                    }
                });

    SessionAccessPoint.getSessionBroker().addFinancialYearObserver(
            new Observer() {

                @Override
                public void update(Observable o, Object arg) {
                    // Any other financial year notification is ignored, so the window stays open
                    // while a session exists.
                    if (SessionAccessPoint.getSessionBroker().getActiveSession() == null) {
                        // The arg value is not used; the SessionBroker is asked instead.
                        // Close this window if no active session exist
                        close();
                    }
                }
            });
    }

    public void reset() {
        // New panel instances are created on every call, so nothing entered in an earlier run
        // carries over into the next one.
        wizardDescriptor = new WizardDescriptor(getPanels());
        // The WizardPanel is pointed at the new descriptor, so the listener and the panel always
        // work on the same descriptor.
        wizardPanel.setupDescriptor(wizardDescriptor);
    }

    private WizardDescriptor.Panel[] getPanels() {
        WizardDescriptor.Panel[] panels = {
            new RegistrationGuideWizardStep1(),
            new RegistrationGuideWizardStep2(),
            new RegistrationGuideWizardStep3()
        };
        // This single array is shared by all three panels and filled in place. For example, after
        // the loop, panel 0 also sees the names of steps 1 and 2.
        String[] steps = new String[panels.length];
        for (int i = 0; i < panels.length; i++) {
            Component c = panels[i].getComponent();
            // Default step name to component name of panel.
            steps[i] = c.getName();
            if (c instanceof JComponent) { // assume Swing components
                javax.swing.JComponent jc = (javax.swing.JComponent) c;
                // Sets step number of a component
                jc.putClientProperty("WizardPanel_contentSelectedIndex", new Integer(i));
                // Sets steps names for a panel
                jc.putClientProperty("WizardPanel_contentData", steps);
                // Turn on subtitle creation on each step
                jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                // Show steps on the left side with the image on the background
                jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                // Turn on numbering of all steps
                jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
            }
        }
        return panels;
    }

    @Override
    public void addNotify() {
        // The parent exists only once the component has been added, so the opacity change has to
        // come after super.addNotify.
        super.addNotify();
        JComponent parent = (JComponent) getParent();
        // Together with the non-opaque button panel, this keeps the parent from painting its own
        // background behind the wizard.
        parent.setOpaque(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // Form-generated code that creates the navigation buttons with localized, mnemonic-aware
    // labels from this class's bundle.
    buttonPanel = new javax.swing.JPanel();
    previousButton = new javax.swing.JButton();
    nextButton = new javax.swing.JButton();
    finishButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    helpButton = new javax.swing.JButton();

    buttonPanel.setOpaque(false);

    org.openide.awt.Mnemonics.setLocalizedText(previousButton, org.openide.util.NbBundle.getMessage(RegistrationGuideTopComponent.class, "RegistrationGuideTopComponent.previousButton.text")); // NOI18N
    previousButton.setMinimumSize(new java.awt.Dimension(120, 30));
    previousButton.setPreferredSize(new java.awt.Dimension(90, 25));
    buttonPanel.add(previousButton);

    org.openide.awt.Mnemonics.setLocalizedText(nextButton, org.openide.util.NbBundle.getMessage(RegistrationGuideTopComponent.class, "RegistrationGuideTopComponent.nextButton.text")); // NOI18N
    nextButton.setMinimumSize(new java.awt.Dimension(120, 30));
    nextButton.setPreferredSize(new java.awt.Dimension(90, 25));
    buttonPanel.add(nextButton);

    org.openide.awt.Mnemonics.setLocalizedText(finishButton, org.openide.util.NbBundle.getMessage(RegistrationGuideTopComponent.class, "RegistrationGuideTopComponent.finishButton.text")); // NOI18N
    finishButton.setMinimumSize(new java.awt.Dimension(120, 30));
    finishButton.setPreferredSize(new java.awt.Dimension(90, 25));
    buttonPanel.add(finishButton);

    org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(RegistrationGuideTopComponent.class, "RegistrationGuideTopComponent.cancelButton.text")); // NOI18N
    cancelButton.setMinimumSize(new java.awt.Dimension(120, 30));
    cancelButton.setPreferredSize(new java.awt.Dimension(90, 25));
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });
    buttonPanel.add(cancelButton);

    org.openide.awt.Mnemonics.setLocalizedText(helpButton, org.openide.util.NbBundle.getMessage(RegistrationGuideTopComponent.class, "RegistrationGuideTopComponent.helpButton.text")); // NOI18N
    helpButton.setMinimumSize(new java.awt.Dimension(120, 30));
    helpButton.setPreferredSize(new java.awt.Dimension(90, 25));
    buttonPanel.add(helpButton);

    // The layout is set at the end here; the constructor then adds the wizard panel to its center.
    setLayout(new java.awt.BorderLayout());
  }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
    }//GEN-LAST:event_cancelButtonActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel buttonPanel;
  private javax.swing.JButton cancelButton;
  private javax.swing.JButton finishButton;
  private javax.swing.JButton helpButton;
  private javax.swing.JButton nextButton;
  private javax.swing.JButton previousButton;
  // End of variables declaration//GEN-END:variables

    @Override
    public void componentOpened() {
        // Reopening the window keeps a wizard that is already in progress, because componentClosed
        // does not clear the descriptor.
        if (wizardDescriptor == null) {
            reset();
        }
    }

    @Override
    public void componentClosed() {
    }

    void writeProperties(java.util.Properties p) {
        // Only a version marker is stored.
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }
}
