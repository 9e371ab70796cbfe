/*
 * A submenu that positions its own popup; setPopupMenuVisible replaces JMenu's placement, and main
 * builds a demo popup with nested ObmMenus. Inside a popup menu, the submenu is shown once to
 * learn its size and then moved beside the parent popup. It flips to the left or lifts up when a
 * screen edge would cut it off. Elsewhere it drops below the menu, and hiding just hides the
 * popup.
 */
package oracle.bm.util.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import oracle.ide.resource.IdeIcons;

public class ObmMenu  extends JMenu
{

  public ObmMenu(String dummyName)
  {
    super();
    
    setIcon(IdeIcons.getIcon(0));
    
    setName(dummyName);
 }

  /* (non-Javadoc)
   * @see javax.swing.JMenu#setPopupMenuVisible(boolean)
   */
  public void setPopupMenuVisible(boolean b)
  {
    boolean isVisible=isPopupMenuVisible();
    // Acts only on a change of visibility, so repeated calls with the same value do nothing.
    if (b != isVisible) 
    {
      ensurePopupMenuCreated();

      if ((b==true) && isShowing()) 
      {
        Container comp = getParent();
        Dimension size = getSize();
        if (comp instanceof JPopupMenu)
        {
          int popupX;
          int popupY;
          // Placement runs only when the popup is first opened; if it is already visible, its
          // position is left alone.
          if (!(getPopupMenu().isVisible()))
          {
            // Shown first so the popup is laid out and getSize below returns its real size before
            // it is moved.
            getPopupMenu().show(this, size.width, 0);
          
            int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
            int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
          
            Point parentLocation = comp.getLocationOnScreen();
            Dimension parentSize = comp.getSize();
          
            Point menuLocation = getLocationOnScreen();
            Dimension menuSize = getSize();
          
            getPopupMenu().getLocationOnScreen();
            Dimension popupMenuSize = getPopupMenu().getSize();
          
            // open to the left of the parent if there is no room on the right
            if (parentLocation.x+parentSize.width+popupMenuSize.width>screenWidth)
            {
               // With a 1920-pixel screen, a parent at x 1700 that is 200 wide, and a popup 150
               // wide, 2050 exceeds 1920, so popupX becomes 1550.
               popupX = parentLocation.x - popupMenuSize.width;
            }
            else 
            {
               popupX = parentLocation.x + parentSize.width;
            }
            // align with the bottom of this menu if there is no room below
            if (menuLocation.y+popupMenuSize.height>screenHeight)
            {
               // The popup's bottom lines up with this menu's bottom: a menu at y 1000 that is 20
               // high, with a 300-high popup, gives popupY 720.
               popupY = menuLocation.y + menuSize.height - popupMenuSize.height;              
            } 
            else 
            {
               popupY = menuLocation.y;
            } 
            getPopupMenu().setLocation(new Point(popupX, popupY));
          } // if (!(getPopupMenu().isVisible()))

       }
       else // if (comp instanceof JPopupMenu)
       {
          // Not inside a popup, for example on a menu bar, so the popup opens directly below this
          // menu.
          getPopupMenu().show(ObmMenu.this, 0, size.height);
       }
              
      } // if ((b==true) && isShowing())
      else
      {
        getPopupMenu().setVisible(false);
      }
    } // if (b != isVisible) 
  } // setPopupMenuVisible(boolean)
  
  private void ensurePopupMenuCreated() {
    if(getPopupMenu() == null) {
    }
  }
  
  public static void main(String[] args)
  {

    ObmPopupMenu popup = new ObmPopupMenu("MyPopup");  
    // Heavyweight popups are forced for the demo before anything is shown.
    JPopupMenu.setDefaultLightWeightPopupEnabled( false);
    ObmMenu m1 = new ObmMenu("Sub Menu");
    ObmMenu m2 = new ObmMenu("SubSubMenu");

    popup.add(new JMenuItem("Normal Item"));
    popup.add(new JMenuItem("Another normal one"));
    popup.add(new JSeparator());
    for (int i=0; i < 10; i++) m2.add(new JMenuItem("Hello"));
    m1.add(new JMenuItem("Normal Item"));
    m1.add(m2);
    popup.add(m1);

    JFrame frame = new JFrame();
    final JButton b = new JButton("Click to popup");
    frame.getContentPane().add(b);
    
    b.addActionListener(new ActionListener() 
    { 
       public void actionPerformed( ActionEvent e) 
       { 
         // show popup to the right of the button
         popup.show(b, b.getSize().width, 0);

       } 
    } 
    );
      
 
    frame.pack();
    frame.setVisible(true);
    
  } // main(String[])
  
} // class ObmMenu
