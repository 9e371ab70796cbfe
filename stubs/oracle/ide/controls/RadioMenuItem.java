/*
 * Stand-in for the host program's radio menu item that shows a ToggleAction's state.
 */
package oracle.ide.controls;

import javax.swing.JRadioButtonMenuItem;

public class RadioMenuItem extends JRadioButtonMenuItem
{
  public RadioMenuItem(ToggleAction action)
  {
    super(action);
  }
}
