/*
 * A toggle menu item whose action only holds the starting check state. MyAction is built with no
 * text and IdeIcons.getIcon(0), and its actionPerformed does nothing. The item therefore carries
 * just its checked state and dummyName as its component name.
 */
package oracle.bm.util.ui;

import java.awt.event.ActionEvent;

import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.ToggleMenuItem;
import oracle.ide.resource.IdeIcons;

/**
 * A check box menu item whose initial state is given at construction.
 * 
 */
public class ObmCheckBoxMenuItem
  extends ToggleMenuItem
{

  public ObmCheckBoxMenuItem(String dummyName)
  {
    super(new MyAction(dummyName, false));
    setName(dummyName);
  }

  public ObmCheckBoxMenuItem(String dummyName, boolean bval)
  {
    super(new MyAction(dummyName, bval));
    setName(dummyName);
  }

  protected static class MyAction extends ToggleAction
  {
    MyAction(String dummyName, boolean bval)
    {
      super(null, IdeIcons.getIcon(0));
      
      setState(bval);
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
      // ignore event
    }
  }

}
