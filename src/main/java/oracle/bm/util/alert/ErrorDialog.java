/*
 * Modal error dialog built from a vector of messages around an ErrorDialogMediator and an
 * ErrorContentPanel. createErrorDialog picks the owner, and runDialog sizes, centres and shows it,
 * returning after it closes. closedown lets the mediator save the expanded state; CWException
 * calls it and then dispose.
 */
package oracle.bm.util.alert;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;

public class ErrorDialog extends JDialog
{
static int s_panelWidth = 480;
static int s_panelHeight = 100;
private ErrorDialogMediator m_med;

private void initFields()
{
  m_med = null;
}

private ErrorDialog(Frame frm, Vector mesg)
{
  super(frm, true);
  initFields();
  initDialog(mesg);
}

private ErrorDialog(Dialog dlg, Vector mesg)
{
  super(dlg, true);
  initFields();
  initDialog(mesg);
}

private void initDialog(Vector mesg)
{
  setName("ExceptionDialog");
  setResizable(true);
  if (mesg == null) {
    throw new IllegalArgumentException("ErrorDialog: null message vector");
  }

  m_med = new ErrorDialogMediator(mesg);
  // This must precede building the content panel, whose initPanel reads the dialog back from the
  // mediator to set its default button.
  m_med.setErrorDialog(this);

  ErrorContentPanel contentPanel = new ErrorContentPanel("Content", m_med);
  getContentPane().add(contentPanel, "Center");
}

void closedown()
{
  m_med.saveExpandedState();
}

public int runDialog()
{
  firstShow();
  // The dialog is modal, so this blocks until it is closed, and the method then returns 0.
  setVisible(true);

  return 0;
}

protected void firstShow()

  throws IllegalStateException
{
  m_med.getRP().start(this);
  m_med.onShow();
  pack();
  setResizable(true);
  addWindowListener(
    new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        Window win = e.getWindow();
        Dimension d = win.getSize();
        // Widening by one pixel and re-centring is repeated when the window opens; a 501×200
        // window on a 1920×1080 screen lands at (710, 440) using integer halves.
        d.width += 1;
        win.setSize(d);
        Dimension scrn = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle bnd = win.getBounds();
        win.setLocation(scrn.width / 2 - bnd.width / 2, scrn.height / 2 - bnd.height / 2);
      }
    }
  );
  Dimension d = getSize();
  d.width += 1;
  setSize(d);
  Dimension scrn = Toolkit.getDefaultToolkit().getScreenSize();
  Rectangle bnd = getBounds();
  setLocation(scrn.width / 2 - bnd.width / 2, scrn.height / 2 - bnd.height / 2);
  pack();
}

public static ErrorDialog createErrorDialog(Component component, Vector mesg)
{
  ErrorDialog ed = null;
  Component current = component;

  // Climbs the window ancestors until a Dialog or Frame is found to own the modal dialog; a null
  // component, or no such ancestor, falls back to the IDE main window.
  while (current != null) {
    if ((current instanceof Dialog)) {
      ed = new ErrorDialog((Dialog)current, mesg);
      break;
    }
    if ((current instanceof Frame)) {
      ed = new ErrorDialog((Frame)current, mesg);
      break;
    }
    current = SwingUtilities.getWindowAncestor(current);
  }

  if (ed == null) {
    ed = new ErrorDialog(Ide.getMainWindow(), mesg);
  }
  return ed;
}

public static void main(String[] args) throws Exception
{
  Util.main(new String[] { "oracle" });
  System.exit(0);
}
}
