package oracle.ide.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * A safe action listener will display errors thrown during the event that
 * calls actionPerformed to the user in an exception dialog.
 *
 * Benefits of using this class:
 * - Saves the GUI programmer from having to catch everything.
 **/
public abstract class SafeActionListener implements ActionListener
{

  /**
   * Works like {@link java.awt.event.ActionListener#actionPerformed} with the additional
   * specification that any error thrown will be displayed to the user rather
   * than returned up the stack.
   **/
  protected abstract void doActionPerformed(ActionEvent e);

  /** Attemtps to perform {@link #doActionPerformed}.  If an error is thrown
      it is displayed to the user. **/
  public final void actionPerformed(ActionEvent e)
  {

    // Throwable is caught, not only Exception, so an Error from the handler is also shown in the
    // dialog and never reaches the event thread.
    try
    {
      doActionPerformed(e);
    } catch (Throwable oops)
    {
      // The dialog is owned by the main window, and the listener returns normally afterwards.
      ExceptionDialog.showExceptionDialog( Ide.getMainWindow(), oops );
    }

  }

}
