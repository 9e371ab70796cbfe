/*
 * Builds a dialog page whose only component is a read-only text area, created on the first
 * initialisation and filling the centre of the border layout.
 */
package oracle.bm.dialog;

import java.awt.BorderLayout;

import javax.swing.JTextArea;

import oracle.bm.util.ResourcePicker;

public
class ObmTextPanel
    extends ObmDialogPanel
{
    public ObmTextPanel(String name, ResourcePicker find)
    {
        super(name, new BorderLayout(), find);
    }

    private Object m_store;

    /**
     * Add a read-only text area for the message.
     */
    protected void initPanel()
    {
        m_message = new JTextArea();
        m_message.setEditable(false);
        // Takes the panel's background colour, so the text area blends into the page.
        m_message.setBackground(getBackground()) ;
        m_message.setBorder(null);
        m_message.setName("Message");
        add(BorderLayout.CENTER, m_message); 
    }

    private JTextArea m_message;
}
