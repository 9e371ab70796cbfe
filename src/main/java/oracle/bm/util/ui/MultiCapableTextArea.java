/*
 * A text area that can stand for several differing values at once by showing m_multiText while in
 * multi state. A document listener routes every edit to documentUpdated. When the user edits in
 * multi state, a yes/no prompt is deferred with invokeLater: yes leaves multi state and keeps the
 * last inserted text, no restores the multi text. m_manualSetText mutes the listener during
 * setText, m_selfUpdate marks changes the class makes itself so they don't clear multi state, and
 * m_askingQuestion allows one pending prompt.
 */
package oracle.bm.util.ui;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.Ide;

/**
 * A subclass of {@link JTextArea} that implements the {@link MultiCapable}
 * interface. This text area shows a "multiple" indicator when it is used
 * to display the text of an underlying non-atomic property.
 *
 */
public class MultiCapableTextArea
  extends JTextArea
  implements MultiCapable {
  // ===============  Instance Fields  =========================================
  private boolean m_isMulti;
  private String m_multiText;
  /**
   * True while the class changes its own text, so setText keeps m_isMulti as it is.
   */
  private boolean m_selfUpdate;
  private String m_warningQuestion;
  private boolean m_manualSetText;
  private boolean m_askingQuestion;
  /**
   * Holds only the text of the most recent insertion, not the whole content; typing one character
   * leaves just that character here.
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

  public MultiCapableTextArea() {
    this(""); // NOTRANS
  }

  public MultiCapableTextArea(String text) {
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
      // With no question set, every edit made in multi state counts as a yes.
      return true;
    }
  }

  // ============  JTextArea Methods ===========================================

  public void setText(String text) {
    // to avoid problems with listeners, we use a flag to know that
    // if a flag is being set because of a previous document notification, then
    // we ignore this. But if there is any other means of setting the text
    // field then we acknowledge it and reset multi state
    m_manualSetText = true;
    super.setText(text);
    m_manualSetText = false;

    // Any outside setText leaves multi state, whereas setMultiState and the prompt callback raise
    // m_selfUpdate first so their own setText calls keep it.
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
        // Deferred so the prompt runs after the document finishes its notification; Swing
        // documents refuse to be changed from inside their own listeners, and setText is called
        // below.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              boolean answer = confirm();
              // No keeps multi state and resets the text to m_multiText; yes turns multi state off
              // without touching the text, and the lines below then replace it with the last
              // inserted text.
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
