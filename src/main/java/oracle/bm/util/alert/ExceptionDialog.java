/*
 * Shows one CWException as a standard message dialog instead of ErrorDialog. It uses only the
 * first message, which is the most recently added alert. The cause and action, when not blank, are
 * appended after blank lines, and the alert type chooses an information or an error dialog.
 */
package oracle.bm.util.alert;

import java.awt.Component;
import java.util.Iterator;

import oracle.javatools.dialogs.MessageDialog;

public class ExceptionDialog
{
  private Component m_parent;
  private CWException m_exception;

  public ExceptionDialog(Component parent, CWException exception)
  {
    // Both arguments are required; null throws IllegalArgumentException here rather than later in
    // show.
    if (parent == null) 
      throw new IllegalArgumentException("An exception dialog must have a " +
                                         "parent component");
    if (exception == null)
      throw new IllegalArgumentException("An exception dialog needs an " +
                                         "exception to display");
    m_parent = parent;
    m_exception = exception;
  }

  public void show() 
  {
    Iterator alerts = m_exception.getAlertsIte();
    String title;
    StringBuffer message;
    String messageAction;
    String messageCause;
    String type; 
    if (alerts.hasNext()) {
      CWExceptionData ed = (CWExceptionData)alerts.next();
      type = ed.getType();
      message = new StringBuffer(ed.getMessage());
      messageCause = ed.getCause();
      if (messageCause != null && messageCause.trim().length() > 0) {
        message.append("\n\n");
        message.append(messageCause);
      }
      messageAction = ed.getAction();
      if (messageAction != null && messageAction.trim().length() > 0) {
        message.append("\n\n");
        message.append(messageAction);
      }
      title = ed.getTitle();
    } else {
      // An exception with no alerts cannot be shown and throws IllegalStateException.
      throw new IllegalStateException("Exception has no messages to display");
    }

    // Only type "I" gives an information dialog; a null or any other type shows an error.
    if (Defs.ALERT_INFO.equals(type)) {
      MessageDialog.information(m_parent, message.toString(), 
                                title, null);
    } else {
      MessageDialog.error(m_parent, message.toString(), 
                          title, null);
    }
  }

  public static void displayException(Component parent,  
                                      CWException exception) 
  {
    ExceptionDialog diag = new ExceptionDialog(parent, exception);
    diag.show();
  }
}
