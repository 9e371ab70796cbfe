/*
 * Stand-in for the host program's toggle action: an action with an on/off state, kept under
 * Action.SELECTED_KEY so that the toggle menu items built on it show it.
 */
package oracle.ide.controls;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class ToggleAction extends AbstractAction
{
  public ToggleAction(String name, Icon icon)
  {
    super(name, icon);
    setState(false);
  }

  public void setState(boolean state)
  {
    putValue(Action.SELECTED_KEY, Boolean.valueOf(state));
  }

  public void actionPerformed(ActionEvent e)
  {
  }
}
