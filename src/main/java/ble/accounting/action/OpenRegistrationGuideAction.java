/*
 * Registers an action that runs the three-step registration guide in a modal dialog and opens the
 * resulting voucher for editing. The action is enabled only while the session lookup holds a
 * financial year that is not closed. runGuide builds the step panels through getPanels and wraps
 * them in a WizardDescriptor. It blocks until the dialog closes, then reads the outcome from the
 * descriptor. On finish, RegistrationGuideEngineFactory turns the descriptor into a Voucher, which
 * is handed to VoucherContexts before the voucher list and editor windows are opened. A static
 * flag stops a second guide from starting while one is open.
 */
package ble.accounting.action;

import ble.accounting.gui.VoucherEditorTopComponent;
import ble.accounting.gui.VoucherListTopComponent;
import ble.accounting.lookup.VoucherContexts;
import ble.accounting.options.AccountingOptionsPanel;
import ble.accounting.wizard.RegistrationGuideEngine;
import ble.accounting.wizard.RegistrationGuideEngineFactory;
import ble.accounting.wizard.RegistrationGuideWizardStep1;
import ble.accounting.wizard.RegistrationGuideWizardStep2;
import ble.accounting.wizard.RegistrationGuideWizardStep3;
import ble.base.session.SessionBroker;
import ble.support.action.LookupDependantAction;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.JComponent;

import navet.domain.accounting.FinancialYear;
import navet.domain.accounting.Voucher;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.Exceptions;
import org.openide.windows.WindowManager;

@ActionID(category = "Tools", id = "ble.accounting.action.OpenRegistrationGuideAction")
@ActionRegistration(displayName = "#CTL_OpenRegistrationGuideAction", lazy = false)
@ActionReferences({
    @ActionReference(path = "Menu/Tools", position = 50),
    @ActionReference(path = "Toolbars/File", position = 500)})
public final class OpenRegistrationGuideAction extends LookupDependantAction<FinancialYear> {

    /**
     * Built lazily by getPanels and cleared after each run, so every guide starts with new step
     * panels.
     */
    private WizardDescriptor.Panel[] panels;
    private WizardDescriptor wizardDescriptor;
    /**
     * Shared by all instances of this action: it is false while a guide dialog is open, so a
     * repeated invocation in that time does nothing.
     */
    private static boolean available = true;

    public OpenRegistrationGuideAction() {
        // getSpecialisedEnableState reads the financial year from this same session lookup.
        super(SessionBroker.getLookup(), FinancialYear.class);
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        runGuide();
    }

    private void runGuide() {
      // Nothing happens when the options say the guide should not be shown in a dialog.
      if (AccountingOptionsPanel.viewRegistrationGuideInDialog() && available) {
        // Block further guides until this one has been closed
        available = false;
            try {
                // Pauses the calling thread for 150 ms before the wizard is built. An interrupt is
                // only printed, and the guide still opens.
                Thread.sleep(150);
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }

            wizardDescriptor = new WizardDescriptor(getPanels());
            wizardDescriptor.setTitleFormat(new MessageFormat("{0}"));
            wizardDescriptor.setTitle("Konteringsguide");
            wizardDescriptor.setModal(true);
            Dialog dialog = DialogDisplayer.getDefault().createDialog(wizardDescriptor);
            dialog.setModal(true);

            // Both the descriptor and the dialog are modal, so setVisible blocks here until the
            // user finishes or cancels.
            dialog.setVisible(true);
            dialog.toFront();
            // Any closing value other than FINISH_OPTION counts as a cancel, including closing the
            // window.
            boolean cancelled = wizardDescriptor.getValue() != WizardDescriptor.FINISH_OPTION;

            if (cancelled) {
                wizardDescriptor = null;
            } else {
                // The engine reads the data entered in the steps from the finished descriptor.
                RegistrationGuideEngine engine = RegistrationGuideEngineFactory.getEngine(wizardDescriptor);
                Voucher wizardResult = engine.getVoucher();

                // The voucher number is reset to 0 before the voucher is handed to the editor.
                wizardResult.setNumber(0);

                VoucherContexts.getInstance().setVoucherToEdit(wizardResult);
                // The voucher list is opened with openSimple before the editor is opened and made
                // the active window.
                VoucherListTopComponent voucherListTopComponent = (VoucherListTopComponent) WindowManager.getDefault().findTopComponent("VoucherListTopComponent");
                voucherListTopComponent.openSimple();
                VoucherEditorTopComponent voucherEditorTopComponent = (VoucherEditorTopComponent) WindowManager.getDefault().findTopComponent("VoucherEditorTopComponent");
                voucherEditorTopComponent.open();
                voucherEditorTopComponent.requestActive();
            }

            panels = null;
            // Clearing panels makes the next run create new step instances, and resetting the flag
            // lets another guide start.
            available = true;
        }
    }

    protected String getIconName() {
        return "wand";
    }

    /**
     * Returns true only when a FinancialYear is present in the session lookup and its status is
     * anything other than CLOSED. A missing year gives false.
     */
    protected boolean getSpecialisedEnableState() {
        boolean result = false;
        FinancialYear financialYear = SessionBroker.getLookup().lookup(FinancialYear.class);
        if (financialYear != null) {
            if (financialYear.getStatus() != FinancialYear.Status.CLOSED) {
                result = true;
            }
        }
        return result;
    }

    private WizardDescriptor.Panel[] getPanels() {
        if (panels == null) {
            panels = new WizardDescriptor.Panel[]{
                        new RegistrationGuideWizardStep1(),
                        new RegistrationGuideWizardStep2(),
                        new RegistrationGuideWizardStep3()
                    };
            // Every panel gets a reference to this one array. Because the loop fills it in place,
            // each panel sees all three step names once the loop ends.
            String[] steps = new String[panels.length];
            for (int i = 0; i < panels.length; i++) {
                Component c = panels[i].getComponent();
                steps[i] = c.getName();
                if (c instanceof JComponent) {
                    JComponent jc = (JComponent) c;
                    // These client properties tell the NetBeans wizard which step this panel is,
                    // the list of step names, and that the numbered step list should be shown.
                    jc.putClientProperty("WizardPanel_contentSelectedIndex", new Integer(i));
                    jc.putClientProperty("WizardPanel_contentData", steps);
                    jc.putClientProperty("WizardPanel_autoWizardStyle", Boolean.TRUE);
                    jc.putClientProperty("WizardPanel_contentDisplayed", Boolean.TRUE);
                    jc.putClientProperty("WizardPanel_contentNumbered", Boolean.TRUE);
                }
            }
        }
        return panels;
    }
}
