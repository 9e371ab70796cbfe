/*
 * A menu item with no text, the IdeIcons.getIcon(0) icon and dummyName as its component name; text
 * set later is drawn right of the icon and centred vertically.
 */
package oracle.bm.util.ui;

import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

import oracle.ide.resource.IdeIcons;

/**
 * A menu item with an IDE icon and its text to the right of the icon.
 * 
 */
public class ObmMenuItem extends JMenuItem
{

  public ObmMenuItem(String dummyName)
  {
    super(null, IdeIcons.getIcon(0));
    this.setName(dummyName);
    this.setHorizontalTextPosition(SwingConstants.RIGHT);
    this.setVerticalTextPosition(SwingConstants.CENTER);    
  }

}
