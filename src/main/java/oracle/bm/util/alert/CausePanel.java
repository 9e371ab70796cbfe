/*
 * Shows a cause text in a read-only, word-wrapping text area that scrolls vertically only. Its
 * preferred size is fixed and taken from ErrorDialog. The constructor hands the panel to the
 * mediator, and displayCause replaces the text.
 */
package oracle.bm.util.alert;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

class CausePanel extends JPanel {

private ErrorDialogMediator m_med;
private JTextArea m_cause;
private JScrollPane m_causeScrollBox;

private void initFields()
{
  m_med = null;
  m_cause = null;
  m_causeScrollBox = null;
}

CausePanel (String name, ErrorDialogMediator med)
{
  // The null layout passed to super is replaced by a BorderLayout a few lines later.
  super(null);
  initFields();
  setName(name);
  m_med = med;
  m_med.setCausePanel(this);

  setLayout(new BorderLayout());
  setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
  initPanel();
}

public void initPanel()
{

  // A one-space label on the west edge indents the text area.
  JLabel leftInset = new JLabel(" ");
  leftInset.setName("CauseText");
  add ("West", leftInset);

  m_cause = new JTextArea();
  m_cause.setEditable(false);
  m_cause.setLineWrap(true);
  m_cause.setWrapStyleWord(true);
  m_causeScrollBox = new JScrollPane (m_cause);
  m_causeScrollBox.setHorizontalScrollBarPolicy(
    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
  m_causeScrollBox.setVerticalScrollBarPolicy(
    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

  m_causeScrollBox.setBorder(
    BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(5, 5, 5, 5),m_causeScrollBox.getBorder()));

  add("Center", m_causeScrollBox);
}

void displayCause(String exceptionCause)
{
  m_cause.setText(exceptionCause);
  // Resetting the caret scrolls the new text back to its top.
  m_cause.setCaretPosition(0);
}

public Dimension getPreferredSize()
{
  // 480 by 100 unless those package-level statics are changed.
  return new Dimension (ErrorDialog.s_panelWidth, ErrorDialog.s_panelHeight);
}
}
