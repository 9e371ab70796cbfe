/*
 * Stand-in for the host program's exception dialog: a modal error box naming the exception.
 */
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class ExceptionDialog
{
  public static void showExceptionDialog(Component parent, Throwable t)
  {
    JOptionPane.showMessageDialog(parent, t.toString(), "Exception", JOptionPane.ERROR_MESSAGE);
  }
}
