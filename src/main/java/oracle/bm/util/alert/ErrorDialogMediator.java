/*
 * Joins the parts of the error dialog: every panel registers itself here in its constructor, and
 * the panels and buttons act on one another only through this class. It lists the messages,
 * shows the cause and action of the selected one, shows and hides the details, remembers whether
 * the details were shown for the next dialog, and copies all messages to the clipboard.
 */
package oracle.bm.util.alert;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

import oracle.bm.util.ResourcePicker;
import oracle.bm.util.alert.res.Resource;

class ErrorDialogMediator implements ActionListener
{
/**
 * Whether the details were shown when the last dialog closed; the next dialog opens the same way.
 */
private static boolean s_expanded = false;

private Vector m_messages;
private ResourcePicker m_rp;
private ErrorDialog m_dialog;
private ErrorContentPanel m_contentPanel;
private ExpandedPanel m_expandedPanel;
private RCAPanel m_rcaPanel;
private ReportPanel m_reportPanel;
private CausePanel m_causePanel;
private ActionPanel m_actionPanel;
private JButton m_focusButton;

/**
 * @param messages the CWExceptionData to show, the top-level alert first
 */
ErrorDialogMediator(Vector messages)
{
  m_messages = messages;
  m_rp = ResourcePicker.getPicker(ErrorDialogMediator.class);
}

void setErrorDialog(ErrorDialog dialog) { m_dialog = dialog; }
void setContentPanel(ErrorContentPanel panel) { m_contentPanel = panel; }
void setExpandedPanel(ExpandedPanel panel) { m_expandedPanel = panel; }
void setRCAPanel(RCAPanel panel) { m_rcaPanel = panel; }
void setReportPanel(ReportPanel panel) { m_reportPanel = panel; }
void setCausePanel(CausePanel panel) { m_causePanel = panel; }
void setActionPanel(ActionPanel panel) { m_actionPanel = panel; }
void setFocusButton(JButton button) { m_focusButton = button; }

ErrorDialog getErrorDialog()
{
  return m_dialog;
}

/**
 * The picker over alert/res/Resource that fills the dialog's texts.
 */
ResourcePicker getRP()
{
  return m_rp;
}

CWExceptionData getToplevelMessage()
{
  return m_messages.isEmpty() ? null : (CWExceptionData)m_messages.elementAt(0);
}

/**
 * Lists the messages, opens the details if they were open last time, and focuses the OK button.
 */
void onShow()
{
  String[] texts = new String[m_messages.size()];
  for (int i = 0; i < texts.length; i++)
    texts[i] = ((CWExceptionData)m_messages.elementAt(i)).getMessage();
  m_reportPanel.listMessages(texts);
  if (s_expanded != m_expandedPanel.isVisible())
    showDetails(s_expanded);
  if (m_focusButton != null)
    m_focusButton.requestFocusInWindow();
}

/**
 * Shows the cause and action of the message at index; an index with no message clears them.
 */
void messageSelected(int index)
{
  CWExceptionData data = (index >= 0 && index < m_messages.size())
    ? (CWExceptionData)m_messages.elementAt(index) : null;
  m_causePanel.displayCause((data == null || data.getCause() == null) ? "" : data.getCause());
  m_actionPanel.displayAction((data == null || data.getAction() == null) ? "" : data.getAction());
}

/**
 * Shows the details when hidden and hides them when shown.
 */
void toggleDialog()
{
  showDetails(!m_expandedPanel.isVisible());
  m_dialog.pack();
}

private void showDetails(boolean show)
{
  m_expandedPanel.setVisible(show);
  // the Show and Hide labels trade places
  m_contentPanel.toggleShowHideButtonText();
}

void closeDialog()
{
  m_dialog.setVisible(false);
}

void saveExpandedState()
{
  s_expanded = m_expandedPanel.isVisible();
}

/**
 * The copy button: puts every message, with its cause and action, on the system clipboard.
 */
public void actionPerformed(ActionEvent e)
{
  StringBuffer text = new StringBuffer();
  for (int i = 0; i < m_messages.size(); i++)
  {
    CWExceptionData data = (CWExceptionData)m_messages.elementAt(i);
    if (i > 0)
      text.append(m_rp.getString(Resource.CLIPSEPARATOR));
    text.append(m_rp.getString(Resource.CLIPMSG)).append(data.getMessage());
    if (data.getCause() != null)
      text.append(m_rp.getString(Resource.CLIPCAUSE)).append(data.getCause());
    if (data.getAction() != null)
      text.append(m_rp.getString(Resource.CLIPACTION)).append(data.getAction());
  }
  StringSelection selection = new StringSelection(text.toString());
  Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
}
}
