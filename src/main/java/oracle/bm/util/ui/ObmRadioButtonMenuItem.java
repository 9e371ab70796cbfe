/*
 * Builds a menu item whose action is a ToggleAction carrying the "Radio" property and an IdeIcons
 * icon; the action's actionPerformed does nothing, and the item uses the constructor's name as its
 * component name.
 */
package oracle.bm.util.ui;

import java.awt.event.ActionEvent;

import oracle.ide.controls.RadioMenuItem;
import oracle.ide.controls.ToggleAction;
import oracle.ide.resource.IdeIcons;

/**
 * class ObmRadioButtonMenuItem
 */
public class ObmRadioButtonMenuItem
extends RadioMenuItem
{
  public ObmRadioButtonMenuItem(String name)
  {
    super(new MyAction(name));
    setName(name);
  }

  /**
   * class MyAction
   */
  protected static class MyAction 
  extends ToggleAction
  {
    /**
     * Constructor
     */
    MyAction(String name)
    {
      super(null, IdeIcons.getIcon(0));
      putValue("Radio", new Boolean(true));
    }
    
    public void actionPerformed(ActionEvent e) { }
  }

}
