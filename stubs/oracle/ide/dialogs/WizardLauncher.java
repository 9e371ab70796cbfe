/*
 * Stand-in for the host program's dialog launcher, which runs a dialog over the main window.
 */
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  /** Runs the dialog modally; true when OK closed it. */
  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
