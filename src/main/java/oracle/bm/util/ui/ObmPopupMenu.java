/*
 * A popup menu that keeps itself on screen. show lets JPopupMenu display it, converts the
 * requested point to screen coordinates, clamps that point with keepObjectOnScreen and moves the
 * popup there. add(Action) wraps the action in an ObmMenuItem named by the action's Name value.
 * add(IdeAction) uses a plain JMenuItem built from the action.
 */
package oracle.bm.util.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.controller.IdeAction;

public class ObmPopupMenu extends JPopupMenu
{
  public ObmPopupMenu(String dummyName)
  {
    this.setName(dummyName);
  }

  /**
   * Shows the popup menu on display, kept within the screen bounds.
   */
  public void show(Component component, final int x, final int y)
  {
    setInvoker(component);
    invalidate();
    // Shown before measuring, so getSize below returns the laid-out size used for clamping.
    super.show(component, x, y);
    
    Point location = new Point(x, y);
    Point locationOnScreen = component.getLocationOnScreen();
    location.translate( locationOnScreen.x, locationOnScreen.y);
    
    // Shift the popup if it extends too far right or too far down.
    keepObjectOnScreen( location, getSize());

    setLocation( location);
  }

  /**
   * The menu that pops up is found to extend off the screen and its
   * position will be shifted to keep it on the screen
   *
   * @param size Size of the thing to be kept on-screen, usually a popup menu
   */
  protected void keepObjectOnScreen( Point location,
                                     Dimension size) 
  {
	  // Dimensions of the screen
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		
		// Horizontal overlap onto far edge of screen
		int rightEdge = location.x + size.width;
		// With a 1920-pixel screen, x 1850 and width 200, overlapRight is 130 and the menu moves
		// to x 1720.
		final int overlapRight = rightEdge - screenSize.width;	// preferably <= 0
		if (overlapRight > 0) {
			location.translate( - overlapRight, 0);
		}
		
		// Off the left edge of the screen?
		if (location.x < 0) 
			location.x = 0;		// as far left as we can go
		
		
		int bottomEdge = location.y + size.height;
		// The vertical clamp works the same way, bottom first and then top, so a menu taller than
		// the screen ends pinned at y 0.
		final int overlapBottom = bottomEdge - screenSize.height;	// preferably <= 0
		if (overlapBottom > 0) {
			location.translate( 0, - overlapBottom);
		}

		// Off the top of the screen?
		if (location.y < 0) 
			location.y = 0; // as far up as we can go
		

	}  // keepObjectOnScreen


  /**
   * Appends a menu item with the specified Action to the end of
   * this menu.
   * Returns the menu item that was added.
   *
   */
  public JMenuItem add(Action a)
  {
    JMenuItem mi = new ObmMenuItem( (String) a.getValue("Name"));
    // The action is attached only as a listener, so the item takes its name once and does not
    // follow the action's enabled state.
    mi.addActionListener(a);
    this.add(mi);

    return mi;
  }

  public JMenuItem add( IdeAction ideAction)
  {
    JMenuItem menuItem = new JMenuItem(ideAction);
    this.add(menuItem);
    return menuItem;
  }

}
