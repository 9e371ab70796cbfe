/*
 * Shows a word-wrapped message above a check box whose label comes from a resource bundle loaded
 * once per class. The panel listens to its own check box and mirrors the selection in m_askOnce.
 * CWAlert reads that flag after the dialog closes to decide whether to store the answer.
 */
package oracle.bm.util.alert;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.util.BundleLoader;

/**
 * The panel holding the message display and the "ask once" check box.
 */
class AskOnceMessagePanel extends JPanel
        implements ItemListener
{
    private static ResourceBundle s_resource = null;

    /** The check box state */
    private boolean m_askOnce;

    /** The message label */
    private MultiLineLabel m_text;

    /** The little checkbox */
    private JCheckBox m_checkBox;

    static
    {
        try
        {
            s_resource =
                    BundleLoader.getBundle("oracle.bm.util.alert.res.MessageResource");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initFields()
    {
        m_askOnce = false;
    }

    public AskOnceMessagePanel()
    {
        initFields();

        setLayout(new BorderLayout());

        m_text = new MultiLineLabel();
        m_text.setTextWrapper(WordWrapper.getTextWrapper());
        m_text.setPreferredAspectRatio(5.0F);
        add(m_text, BorderLayout.CENTER);

        m_checkBox = new JCheckBox(s_resource.getString("AskOnce"));
        // Starts unchecked, matching m_askOnce as set by initFields.
        m_checkBox.setSelected(m_askOnce);
        m_checkBox.addItemListener(this);

        add(m_checkBox, BorderLayout.SOUTH);
    }

    public void setMessageText(String s)
    {
        m_text.setText(s);
    }

    public boolean isAskOnceChecked()
    {
        // Reflects the last toggle, which persists when CWAlert reuses this panel for a later
        // showing.
        return m_askOnce;
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only events from this panel's own check box update the flag.
        if (e.getItemSelectable() == m_checkBox)
            m_askOnce = m_checkBox.isSelected();
    }
}
