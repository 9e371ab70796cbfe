/*
 * Paints a 13-pixel square check box icon for TriStateCheckBox components using the UIManager
 * CheckBox colours. It draws a box (sunken bevels, or a flat outline when the border is painted
 * flat) and an interior whose shade marks the pressed and disabled states, plus the mixed state
 * for bevelled boxes. When the model is selected it adds a pixel-drawn check mark.
 */
package oracle.bm.util.ui.plaf.windows;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.bm.util.ui.TriStateModel;

public class WindowsTriStateCheckBoxIcon implements Icon {
  final static int csize = 13;

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Because of this cast the icon can only be painted on a TriStateCheckBox; any other component
    // throws ClassCastException.
    final TriStateCheckBox b = (TriStateCheckBox)c;
    final ButtonModel model = b.getModel();

    if (!b.isBorderPaintedFlat()) {
      // outer bevel
      g.setColor(UIManager.getColor("CheckBox.background"));
      g.fill3DRect(x, y, csize, csize, false);

      // inner bevel
      g.setColor(UIManager.getColor("CheckBox.shadow"));
      g.fill3DRect(x + 1, y + 1, csize - 2, csize - 2, false);

      // interior
      if ((model.isPressed() && model.isArmed()) || !model.isEnabled() || b.getState() == TriStateModel.BOTH_STATE) {
        g.setColor(UIManager.getColor("CheckBox.background"));
      }
      else {
        g.setColor(UIManager.getColor("CheckBox.highlight"));
      }
      g.fillRect(x + 2, y + 2, csize - 4, csize - 4);
    }
    else {
      g.setColor(UIManager.getColor("CheckBox.shadow"));
      g.drawRect(x + 1, y + 1, csize - 3, csize - 3);

      // Unlike the bevelled branch, the flat branch does not look at BOTH_STATE.
      if ((model.isPressed() && model.isArmed()) || !model.isEnabled()) {
        g.setColor(UIManager.getColor("CheckBox.background"));
      }
      else {
        g.setColor(UIManager.getColor("CheckBox.highlight"));
      }
      g.fillRect(x + 2, y + 2, csize - 4, csize - 4);
    }

    if (model.isEnabled()) {
      g.setColor(UIManager.getColor("CheckBox.darkShadow"));
    }
    else {
      g.setColor(UIManager.getColor("CheckBox.shadow"));
    }

    if (model.isSelected()) {
      // Nine one-pixel-high lines form the check inside the 9 by 9 interior, spanning columns x+3
      // to x+9 and rows y+3 to y+9.
      g.drawLine(x + 9, y + 3, x + 9, y + 3);
      g.drawLine(x + 8, y + 4, x + 9, y + 4);
      g.drawLine(x + 7, y + 5, x + 9, y + 5);
      g.drawLine(x + 6, y + 6, x + 8, y + 6);
      g.drawLine(x + 3, y + 7, x + 7, y + 7);
      g.drawLine(x + 4, y + 8, x + 6, y + 8);
      g.drawLine(x + 5, y + 9, x + 5, y + 9);
      g.drawLine(x + 3, y + 5, x + 3, y + 5);
      g.drawLine(x + 3, y + 6, x + 4, y + 6);
    }
  }

  public int getIconWidth() {
    return csize;
  }

  public int getIconHeight() {
    return csize;
  }
}
