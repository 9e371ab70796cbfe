/*
 * Stand-in for the host program's menu helpers.
 */
package oracle.bali.ewt.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

public final class MenuUtils
{
  public static void showPopupMenu(JPopupMenu popup, Component invoker, int x, int y)
  {
    popup.show(invoker, x, y);
  }
}
