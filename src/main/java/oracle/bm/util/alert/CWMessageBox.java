/*
 * Wraps a JOptionPane in a modal dialog for one message. It translates Defs button flags into a
 * Swing option type and translates the chosen option back into Defs button-action bits. The
 * constructor builds the pane and its dialog at once; runDialog then shows it and reports the
 * choice.
 */
package oracle.bm.util.alert;

import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CWMessageBox implements Defs
{

/**
 * Message kinds accepted by the constructor; type2Swing maps TYPE_MISC and any other value to the
 * question icon.
 */
public static final int TYPE_STOP    = 1;
public static final int TYPE_CAUTION = 2;
public static final int TYPE_NOTE    = 3;
public static final int TYPE_MISC    = 4;

private JOptionPane m_alert;
private JDialog     m_containerDialog;
private JButton     m_buttonH;

private void initFields()
{
  m_buttonH = null;
}

public void setIcon(Icon icon) {
  m_alert.setIcon(icon);
}

public Icon getIcon() {
  return m_alert.getIcon();
}

public int runDialog() {
  // The dialog from createDialog is modal, so this returns only after the user closes it.
  m_containerDialog.setVisible(true);
  Object value = m_alert.getValue();
  // A null value means the window was closed without pressing a button.
  if (value == null) return type2CW(JOptionPane.CLOSED_OPTION);
  if (value instanceof Integer)
    return type2CW(((Integer)value).intValue());
  else 
    return type2CW(JOptionPane.CLOSED_OPTION);
}

public void enableHelpKey() {
}

public void setAutoDispose(boolean set) {
}

public void setWindowCursor(Cursor cursor) {
}

public CWMessageBox(Frame parent, String message, int type, int buttons) 
{
  initFields();
  doBaseAlert(parent, message, type, buttons);
}

private void doBaseAlert(Frame parent, String message, int type, int buttons)
{
  int optionType = 0;

  // Flags are matched as exact combinations, so BUTTON_OK | BUTTON_CANCEL (0x09) selects
  // OK_CANCEL_OPTION, while an unlisted mix is logged and falls back to Yes/No/Cancel.
  switch(buttons) {
    case Defs.BUTTON_YES:
      optionType = JOptionPane.YES_NO_OPTION;
      break;
    case Defs.BUTTON_NO:
      optionType = JOptionPane.YES_NO_CANCEL_OPTION;
      break;
    case Defs.BUTTON_YES | Defs.BUTTON_NO:
      optionType = JOptionPane.YES_NO_OPTION;
      break;
    case Defs.BUTTON_YES | Defs.BUTTON_NO | Defs.BUTTON_CANCEL:
      optionType = JOptionPane.YES_NO_CANCEL_OPTION;
      break;
    case Defs.BUTTON_OK:
      optionType = JOptionPane.DEFAULT_OPTION;
      break;
    case Defs.BUTTON_OK | Defs.BUTTON_CANCEL:
      optionType = JOptionPane.OK_CANCEL_OPTION;
      break;
    default:
      new IllegalStateException ("Not implemented yet " + buttons).printStackTrace();
      optionType = JOptionPane.YES_NO_CANCEL_OPTION;
  }
  m_alert = new JOptionPane(message, type2Swing(type), optionType);
  // The parent frame supplies the dialog title, so it must not be null.
  m_containerDialog = m_alert.createDialog(parent, parent.getTitle());
}

private int type2Swing(int type)
{
  switch (type) {
    case TYPE_STOP:
      return JOptionPane.ERROR_MESSAGE;
    case TYPE_CAUTION:
      return JOptionPane.WARNING_MESSAGE;
    case TYPE_NOTE:
      return JOptionPane.INFORMATION_MESSAGE;
   default:
      return JOptionPane.QUESTION_MESSAGE;
  }  
}

private int type2CW (int optionType)
{
  // OK and Yes share the same Swing value, so both map to BAS; a closed window maps to BAH.
  switch (optionType) {
    case JOptionPane.OK_OPTION:
      return BAS;
    case JOptionPane.NO_OPTION:
      return BAS | BAC;
    case JOptionPane.CANCEL_OPTION:
      return BAC;
    default:
      return BAH; 
  }
}

}
