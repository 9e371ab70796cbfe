package oracle.bm.dialog;

import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bm.util.MergeCloneable;
import oracle.bm.util.ResourcePicker;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

/**
 * Sets up a configurable JEWT dialog.
 */
public
class ObmDialog
{
    //
    // Instance methods
    //

    /**
     * Create the dialog relative to owner.
     */
    public ObmDialog(Frame owner)
    {
        super();
        // Style bit that goes into the dialog's OR'ed style flags; setCancellable switches it
        // between 2 and 0.
        m_cancelStyle = 2;

        m_frame = owner;
    }

    private Frame m_frame;

    private ResourcePicker m_resourcePicker;

    private ObmDialogPanel m_contentPanel;

    // dialog style flag: 2 when cancellable, 0 otherwise
    private int m_cancelStyle;

    private boolean m_isResizable;

    /**
     * Set the final contents panel.
     *
     */
    public void setMainPanel(ObmDialogPanel panel)
    {

        if (panel == null) {
            throw new IllegalArgumentException("Missing content panel");
        }
        m_contentPanel = panel;
    }

    public void setCancellable(boolean b)
    {
        m_cancelStyle = b ?
                2 :
                0;
    }

    /**
     *
     * @param obj points to the object containing the data.
     */
    protected void copyUpPanels(Object obj)
    {
        m_contentPanel.copyUpPanel(obj);
    }

    protected Object copyDownPanels()
    {
        return m_contentPanel.copyDownPanel(m_editObject);
    }

    // The object being presented.
    private Object m_object;

    // The working object the panels copy their data to and from.
    private Object m_editObject;

    /**
     * Transfer the data from the given object to the gui, invoke
     * the dialog, and then transfer back from the gui to the data on OK.
     * NOTE the data is not copied back if the dialog is cancelled.
     * @param theObject object that is being changed.
     * @return result of dialog.
     */
    public Object showDialog(Object theObject)
    {
        return showDialogIntern(theObject, theObject);
    }

    /**
     * Transfer the data from a clone of the given object to the gui, invoke
     * the dialog, and then merge the data back from the clone into the object
     * if OK is selected.
     * @param aCloneable object that can be cloned for use.
     * @return the original object, or null if the dialog was cancelled.
     */
    public Object showDialog(MergeCloneable aCloneable)
    {
        // The edit object is a clone, so the original is left unchanged when the dialog is
        // cancelled and receives the edits only through MergeCloneable.copy on OK.
        return showDialogIntern(aCloneable, aCloneable.clone());
    }

    private Object showDialogIntern(Object theObject, Object theEditObject)
    {
        Object object = null;
        //  set up the content panel and the header component.
        JEWTDialog dialog =
            JEWTDialog.createDialog(
                                    m_frame,
                                    m_contentPanel.getTitleName(),

                                    1 |
                                    m_cancelStyle |
                                    4);

         // Vetoing the "closed" change keeps the dialog open while any registered Transfer fails
         // validation, so the data is never copied down from invalid input.
         dialog.addVetoableChangeListener(new VetoableChangeListener() {
                    public void vetoableChange(PropertyChangeEvent theEvent)
                        throws PropertyVetoException
                    {
                        // Only a change to closed == TRUE is checked; every other property change
                        // passes without validation.
                        if ("closed".equals(theEvent.getPropertyName()) &&
                            Boolean.TRUE.equals(theEvent.getNewValue())) {
                            if (!m_contentPanel.contentsValid()) {
                                throw new PropertyVetoException("Invalid",theEvent);
                            }
                        }
                    }
                });

        dialog.setResizable(m_isResizable);
        // Both are stored before the panels copy up, because copyDownPanels reads m_editObject and
        // the OK branch reads m_object.
        m_object = theObject;
        m_editObject = theEditObject;
        Component comp = m_contentPanel.getHeader();
        if (comp != null) {
            // Needs a resource picker to have been set beforehand; with a null picker this call
            // throws.
            m_resourcePicker.fillComponent(comp);
            dialog.setDialogHeader(comp);
        }

        // the content panel must transfer its data, up to the gui
        m_contentPanel.initPanelOnce();
        copyUpPanels(m_editObject);
        m_resourcePicker.fillComponent(m_contentPanel);
        dialog.setContent(m_contentPanel);
        HelpSystem.getHelpSystem().registerTopic(m_contentPanel,
                                                 m_contentPanel.getTopic());

        dialog.setInitialFocus(m_contentPanel.getInitialFocusComponent());

        // On OK a MergeCloneable original receives the copied-down clone, and any other object is
        // replaced by the copied-down edit object; on cancel, or when a transfer fails to copy
        // down, the result is null and the run is not valid.
        m_isValid = false;
        if (WizardLauncher.runDialog(dialog)) {
            // either merge the edited copy into the original object
            // or take the copied down object as the result
            Object edObj = copyDownPanels();
            m_isValid = edObj != null || m_editObject == null;
            if (!m_isValid) {
                m_object = null;
            } else if (m_object instanceof MergeCloneable) {
                ((MergeCloneable)m_object).copy(edObj);
            } else {
                m_object = edObj;
            }
             object = m_object;
        } else {
            object = null;
        }
        return object;
    }

    public boolean isValid()
    {
        return m_isValid;  // default to false.
    }

    private boolean m_isValid;

    public ResourcePicker getResourcePicker()
    {
        return m_resourcePicker;
    }

    public void setResourcePicker(ResourcePicker picker)
    {
        m_resourcePicker = picker;
    }

    public void setResizable(boolean shouldResize)
    {
        m_isResizable = shouldResize;
    }
}
