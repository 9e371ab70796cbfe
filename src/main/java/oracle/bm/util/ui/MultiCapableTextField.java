/*
 * The single-line counterpart of MultiCapableTextArea, with the same logic. In multi state the
 * field shows m_multiText, and a user edit triggers a deferred yes/no prompt from documentUpdated:
 * yes drops multi state in favour of the last inserted text, no restores the multi text.
 * m_manualSetText silences the listener during setText, m_selfUpdate marks changes made by the
 * class itself, and m_askingQuestion stops a second prompt from queuing.
 */
package oracle.bm.util.ui;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.Ide;

public class MultiCapableTextField
  extends JTextField
  implements MultiCapable {
  // ===============  Instance Fields  =========================================
  private boolean m_isMulti;
  private String m_multiText;
  /**
   * Raised around internal text changes so that setText leaves m_isMulti alone.
   */
  private boolean m_selfUpdate;
  private String m_warningQuestion;
  private boolean m_manualSetText;
  private boolean m_askingQuestion;
  /**
   * Only the latest inserted fragment, filled in by insertUpdate; a paste of "abc" stores "abc",
   * and a later single keystroke replaces it.
   */
  private String m_enteredText;
  // ===============  Methods  =================================================

  private void initialize() {
    m_isMulti = false;
    m_multiText = ""; // NOTRANS
    m_selfUpdate = false;
    m_warningQuestion = null;
    m_manualSetText = false;
    m_askingQuestion = false;
    m_enteredText = ""; // NOTRANS
  }

  public MultiCapableTextField() {
    this(""); // NOTRANS
  }

  public MultiCapableTextField(String text) {
    super(text);
    initialize();
    getDocument().addDocumentListener(new AutoSwitcher());
  }

  // Sets the question that is asked when the user edits the text while
  // in multi state. If this question is answered yes, the multi state is
  // left and the entered text is kept. If it is answered no, the multi
  // state and its text are restored.
  public void setWarningQuestion(String warningQuestion) {
    m_warningQuestion = warningQuestion;
  }

  private boolean confirm() {
    if (m_warningQuestion != null) {
      return JOptionPane.showConfirmDialog(this, m_warningQuestion,
                                           Ide.getProgramName(),
                                           JOptionPane.YES_NO_OPTION) ==
        JOptionPane.YES_OPTION;
    } else {
      // Without a question the edit is simply accepted, as if yes had been chosen.
      return true;
    }
  }

  // ============  JTextField Methods ===========================================

  public void setText(String text) {
    // to avoid problems with listeners, we use a flag to know that
    // if a flag is being set because of a previous document notification, then
    // we ignore this. But if there is any other means of setting the text
    // field then we acknowledge it and reset multi state
    m_manualSetText = true;
    super.setText(text);
    m_manualSetText = false;

    // Text set from outside this class ends multi state; the class's own calls run with
    // m_selfUpdate set and so keep it.
    if (!m_selfUpdate) {
      m_isMulti = false;
    }
  }

  public void setMultiText(String s) {
    m_multiText = s;
  }

  public boolean isMultiState() {
    return m_isMulti;
  }

  public void setMultiState(boolean multi) {
    m_selfUpdate = true;
    if (multi) {
      setText(m_multiText);
    }
    m_isMulti = multi;
    m_selfUpdate = false;
  }

  private void documentUpdated() {
    if (m_manualSetText) {
      return;
    }
    if (!m_selfUpdate) {
      if (isMultiState()) {
        if (m_askingQuestion) {
          return;
        }
        m_askingQuestion = true;
        // Runs later on the event thread, once the document has finished notifying listeners, so
        // the text can be replaced inside run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              boolean answer = confirm();
              // A no answer puts back m_multiText and stays in multi state; a yes clears the state
              // and then swaps in m_enteredText.
              setMultiState(!answer);
              m_askingQuestion = false;
              if (answer) { // YES
                m_selfUpdate = true;
                setText(m_enteredText);
                m_selfUpdate = false;
              }
            }
          });
      }
    }
  }

  // ===============  AutoSwitcher  ============================================

  private class AutoSwitcher
    implements DocumentListener {
    public void changedUpdate(DocumentEvent e) {
      documentUpdated();
    }

    public void insertUpdate(DocumentEvent e) {
      try {
        m_enteredText =
            e.getDocument().getText(e.getOffset(), e.getLength());
      } catch (Exception ex) {
        // refuse to deal with it
      }
      documentUpdated();
    }

    public void removeUpdate(DocumentEvent e) {
      documentUpdated();
    }
  }
}
