/*
 * Stand-in for the host program's one-pixel bevel border, raised (0) or lowered (1).
 */
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

public class ThinBevel implements Border
{
  private final int m_type;

  public ThinBevel(int type)
  {
    m_type = type;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Color light = c.getBackground().brighter(), dark = c.getBackground().darker();
    g.setColor((m_type == 0) ? light : dark);
    g.drawLine(x, y, x + width - 1, y);
    g.drawLine(x, y, x, y + height - 1);
    g.setColor((m_type == 0) ? dark : light);
    g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
  }

  public Insets getBorderInsets(Component c)
  {
    return new Insets(1, 1, 1, 1);
  }

  public boolean isBorderOpaque()
  {
    return true;
  }
}
