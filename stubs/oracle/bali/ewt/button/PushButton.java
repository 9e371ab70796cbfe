/*
 * Stand-in for the host program's push button, which rounds the outer ends of a button group;
 * here it only records which end it is.
 */
package oracle.bali.ewt.button;

import javax.swing.JButton;

public class PushButton extends JButton
{
  private boolean m_leftmost;
  private boolean m_rightmost;

  public void setLeftmost(boolean leftmost)
  {
    m_leftmost = leftmost;
  }

  public void setRightmost(boolean rightmost)
  {
    m_rightmost = rightmost;
  }
}
