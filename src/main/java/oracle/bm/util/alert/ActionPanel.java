/*
 * Shows an alert's action text, read-only, in a word-wrapped, vertically scrolling text area
 * beside a blank label. The constructor registers the panel with the given ErrorDialogMediator
 * before building its components, and displayAction later replaces the text.
 */
package oracle.bm.util.alert;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Displays an alert's 'action' text, if any, in a scrollable text area.
 *
 */
class ActionPanel extends JPanel
{
    private ErrorDialogMediator m_med;
    private JTextArea           m_action;
    private JScrollPane         m_actionScrollBox;

    //------------------------------------------------------------------------
    // Constructor and initializer
    //------------------------------------------------------------------------
    private void initFields()
    {
        m_med              = null;
        m_action           = null;
        m_actionScrollBox  = null;
    }

    ActionPanel(String name, ErrorDialogMediator med)
    {
        // The panel is created with no layout manager; BorderLayout is installed just below,
        // before initPanel adds children with BorderLayout region names.
        super(null);
        initFields();

        setName(name);

        m_med = med;
        // The mediator must be non-null. It receives this panel before initPanel runs, so the text
        // area exists only once the constructor returns.
        m_med.setActionPanel(this);

        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        initPanel();
    }


    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    /**
     * Initialize the action panel.
     */
    public void initPanel()
    {
        JLabel label = new JLabel(" ");
        label.setName("ActionText");
        this.add("West", label);

        m_action = new JTextArea();
        m_action.setEditable(false);
        m_action.setLineWrap(true);
        m_action.setWrapStyleWord(true);

        m_actionScrollBox = new JScrollPane(m_action);
        // Lines wrap at word boundaries, so horizontal scrolling is never needed.
        m_actionScrollBox.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        m_actionScrollBox.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Wraps the scroll pane's own border in five pixels of empty padding rather than replacing
        // it.
        m_actionScrollBox.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                m_actionScrollBox.getBorder()
            ));

        this.add("Center", m_actionScrollBox);
    }


    /// ACCESSOR METHODS ///

    /**
     * Display the appropriate action text in the scrollable text area.
     * @param text action text to display
     */
    void displayAction(String text)
    {
         m_action.setText(text);
         // Moving the caret to the start scrolls the view to the top of the new text.
         m_action.setCaretPosition(0);
    }


}
