/*
 * Stand-in for the host program's push button, which rounds the outer ends of a button group;
 * here every button is drawn alike, so the ends change nothing.
 */
package oracle.bali.ewt.button;

import javax.swing.JButton;

public class PushButton extends JButton
{
  public void setLeftmost(boolean leftmost)
  {
  }

  public void setRightmost(boolean rightmost)
  {
  }
}
