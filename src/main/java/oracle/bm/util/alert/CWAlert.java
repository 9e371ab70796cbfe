/*
 * Shows a modal message dialog built from a CWExceptionData and returns the user's answer as a
 * number. Every public constructor resolves its resources at once by asking a CWAlertData for its
 * exception data. showAlert first returns any answer stored under the data's ask-once key and
 * moves itself onto the event dispatch thread if needed. It then calls buildMessageBox and
 * runMessageBox in that order and disposes the dialog. string2Type chooses the dialog type from
 * the button set, and runMessageBox maps the outcome to 1, 2, 8 or 4.
 */
package oracle.bm.util.alert;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import oracle.bm.util.ResourcePicker;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.dialogs.BaseMessageDialog;

/**
 * Defines an alert dialog that is displayed to the user.
 * (Similar to javax.swing.JOptionPane.showMessageDialog but with better support
 * for detailed text messages that may be associated with the alert box)
 */
public class CWAlert
    implements Defs, CWAlertUI
{
    protected CWExceptionData m_exceptionData;
    protected BaseMessageDialog m_messageBox;
    protected AskOnceMessagePanel m_askOncePanel;

    //------------------------------------------------------------------------
    // Constructor and initializer
    //------------------------------------------------------------------------

    CWAlert(CWExceptionData exceptionData)
    {
        // Package-private: takes exception data that is already resolved.
        m_exceptionData = exceptionData;
    }
    /**
    * Construct an alert from the resources of a resource picker.
    * @param rp <ResourcePicker> control w/ the actual resources
    * @param key <String> resource lexicon key
    * @param params message parameters or null
    */
    public CWAlert( ResourcePicker rp, String key, String[] params)
    { 
       // Calling getExceptionData here resolves the key against the picker immediately, so later
       // changes to data cannot affect this alert.
       CWAlertData data = createAlertData(key, params);
       data.setRP(rp);
       m_exceptionData = data.getExceptionData();
    }
    
    
    /**
    * Construct an alert from the resources given some class.
    * @param cls <Class> class of the actual resources 
    * @param key <String> resource lexicon key
    * @param params message parameters or null
    */
    public CWAlert( Class cls, String key, String[] params)
    { 
       CWAlertData data = createAlertData(key, params);
       data.setClass(cls);
       m_exceptionData = data.getExceptionData();
    }
    
    
    /**
    * Construct an alert from the resources of a package.
    * @param packageName <String> package of the actual resources
    * @param key <String> resource lexicon key
    * @param params message parameters or null
    */
    public CWAlert( String packageName, String key, String[] params)
    { 
       CWAlertData data = createAlertData(key, params);
       data.setPackageName(packageName);
       m_exceptionData = data.getExceptionData();
    }

    public CWAlert(CWAlertData data)
    {
        m_exceptionData = data.getExceptionData();
    }

    //------------------------------------------------------------------------
    // Event handlers
    //------------------------------------------------------------------------
    /**
     * Display the proper dialog in it's appropriate form.
     */
    public int showAlert(final Component parent)
    {
        // A previously remembered answer is returned without asking again.
        if (m_exceptionData.getAskOnceKey() != null)
        {
            String askOnceKey = m_exceptionData.getAskOnceKey();
            // The stored value must be a CopyableInteger, the type written when an answer is
            // remembered below, where it is read back from; any other type fails this cast.
            CopyableInteger data = (CopyableInteger) ClientSetting.findOrCreate("oracle.bm").getData(askOnceKey);
            if (data != null)
            {
                return data.getValue();
            }
        }

        if (!SwingUtilities.isEventDispatchThread())
        {
            // Show the dialog on the event dispatch thread and wait for the answer.
            final int[] result = new int[1];

            try
            {
                // invokeAndWait blocks this thread until the nested call has run on the event
                // dispatch thread. The one-element array lets the anonymous Runnable hand its
                // result back through a final local.
                SwingUtilities.invokeAndWait(
                    new Runnable()
                {
                    public void run()
                    {
                        result[0] = showAlert(parent);
                    }
                });
                return result[0];
            }
            catch (Exception exc)
            {
                // An interruption or a failure inside the nested call yields 0, which is none of
                // the answer codes.
                return 0;
            }
        }
        // Stays 0 if building or running the dialog throws IllegalStateException, for example for
        // an unsupported button set.
        int dialogResult = 0;
        try
        {
            buildMessageBox(parent);
            dialogResult = runMessageBox();
            // The dialog is disposed and dropped after each showing, so the next call builds a new
            // one; the ask-once panel, however, is kept and reused.
            m_messageBox.dispose();
            m_messageBox = null;
        }
        catch (IllegalStateException exc)
        {
            exc.printStackTrace();
        }

        // Remember the answer unless there was none (0), or it was cancel or no.
        if (m_exceptionData.getAskOnceKey() != null)
        {
            // Example: a YesNo alert answered Yes with the box ticked stores 1, and later
            // showAlert calls return 1 without opening a dialog.
            if (dialogResult != 0 && dialogResult != BUTTON_CANCEL && dialogResult != BUTTON_NO
                && m_askOncePanel.isAskOnceChecked())
            {
                String askOnceKey = m_exceptionData.getAskOnceKey();
                ClientSetting settings = ClientSetting.findOrCreate("oracle.bm");
                settings.putData(askOnceKey, new CopyableInteger(dialogResult));
                try
                {
                    // A failed save is ignored and the answer is still returned.
                    settings.save();
                }
                catch (Exception e)
                {
                }
            }
        }
        return dialogResult;
    }

    /**
     * Build the message dialog box
     */
    void buildMessageBox(Component parent)
    {
        // Computed once here and compared with 3 below; runMessageBox recomputes it from the same
        // data.
        int stringType = string2Type(m_exceptionData.getButtons(), m_exceptionData.getType());

        // Without a title in the data, the IDE program name is used.
        m_messageBox = BaseMessageDialog.createMessageDialog(
            parent,
            (m_exceptionData.getTitle() != null) ? m_exceptionData.getTitle() :
                Ide.getProgramName(),
            stringType);

        if (m_exceptionData.getAskOnceKey() != null)
        // show ask once checkbox
        {
            if (m_askOncePanel == null)
                m_askOncePanel = new AskOnceMessagePanel();

            m_askOncePanel.setMessageText(m_exceptionData.getMessage());
            // With an ask-once key the message goes inside the panel, so the check box appears
            // under it; otherwise plain text is set.
            m_messageBox.setMessage(m_askOncePanel);
        }
        else
        {
            m_messageBox.setMessageText(m_exceptionData.getMessage());
        }

        // ok/cancel dialogs get the cancel button (mask 2)
        if (stringType == 3)
        {
            m_messageBox.setButtonMask(
                m_messageBox.getButtonMask() | 2);
        }

        // drop the help button (mask 4)
        m_messageBox.setButtonMask(m_messageBox.getButtonMask()
                & ~4);
    }


    /**
     * Add a user button to the message box.  Not supported.
     * @param key <String> button key
     * @param messageContent <JButton> the button
     */
    void addUserButton(String key, JButton messageContent)
        throws IllegalStateException
    {
        if (m_messageBox != null)
        {
            throw new IllegalStateException("Not implemented as yet");
        }
        else
        {
            throw new IllegalStateException("Message box object not yet constructed");
        }
    }

    /**
     * Run the message box and map its result: 1 = yes, 2 = no, 8 = ok,
     * 4 = cancel.
     */
    int runMessageBox()
        throws IllegalStateException
    {
        if (m_messageBox != null)
        {
           // Example: a YesNo alert maps to type 4, so a true result from runDialog returns 1 and
           // false returns 2; for Ok and OkCancel, true gives 8 and false gives 4. buildMessageBox
           // must have run first, or this throws.
           if(string2Type(m_exceptionData.getButtons(), m_exceptionData.getType()) == 4)
            {
                return m_messageBox.runDialog() ? BUTTON_YES :
                          BUTTON_NO;
            }
            else
            {
                return (m_messageBox.runDialog() ? BUTTON_OK :
                          BUTTON_CANCEL);
            }
        }
        else
        {
            throw new IllegalStateException("Message box object not yet constructed");
        }
    }

    /** Maps the button set and the message type onto a BaseMessageDialog type */
    private int string2Type(String type, String style)
    {
        // Ok with style E maps to 1, and Ok with any other style to 2; OkCancel maps to 3; YesNo,
        // null or any unknown set maps to 4. The three sets that throw end the dialog step through
        // showAlert's IllegalStateException handler.
        int ret_type = 0;
        if ("AbortRetryIgnore".equals(type))
        {
            throw new IllegalStateException("We on longer support abort / retry dialogs");
        }
        else if ("Ok".equals(type))
        {
            if("E".equals(style) == true)
              ret_type = 1;
            else
              ret_type = 2;
        }
        else if ("OkCancel".equals(type))
        {
            ret_type = 3;
        }
        else if ("RetryCancel".equals(type))
        {
            throw new IllegalStateException("We on longer support abort / retry dialogs");
        }
        else if ("YesNo".equals(type))
        {
            ret_type = 4;
        }
        else if ("YesNoCancel".equals(type))
        {
            throw new IllegalStateException("We on longer support abort / retry dialogs");
        }
        else
        {
            //we default to yes/no.
            ret_type = 4;
        }
        return ret_type;
    }

    /**
     * Create appropriately parameterized CWAlertData
     *
     * @param key resource lexicon key
     * @param params resource i18n parameters or <null>, optional
     *
     */
    private static CWAlertData createAlertData(String key, String[] params)
    {
        // Only the key and message parameters are set here; each public constructor then supplies
        // the resource source.
        CWAlertData alertData = new CWAlertData();
        alertData.setKey(key);
        alertData.setMsgParams(params);
        return alertData;
    }

    static Class classForName(String className)
    {
        try {
          // A ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so
          // callers need not declare it.
          return Class.forName(className);
         } catch (ClassNotFoundException ex) { 
          throw new NoClassDefFoundError(ex.getMessage()); 
         } 
    }
    
}
