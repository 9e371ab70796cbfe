/*
 * Stand-in for the host program's check box menu item that shows a ToggleAction's state.
 */
package oracle.ide.controls;

import javax.swing.JCheckBoxMenuItem;

public class ToggleMenuItem extends JCheckBoxMenuItem
{
  public ToggleMenuItem(ToggleAction action)
  {
    super(action);
  }
}
