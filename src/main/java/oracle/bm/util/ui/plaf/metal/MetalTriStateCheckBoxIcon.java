/*
 * Draws the Metal check box icon, first shading the inner square with the control shadow colour
 * when the box is in BOTH_STATE, then letting the Metal superclass draw its usual check.
 */
package oracle.bm.util.ui.plaf.metal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.plaf.metal.MetalCheckBoxIcon;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.bm.util.ui.TriStateModel;

/**
 * The Metal tri-state check box <code>Icon</code> implementation.
 */
public class MetalTriStateCheckBoxIcon extends MetalCheckBoxIcon {
	protected void drawCheck(Component c, Graphics g, int x, int y) {
		int controlSize = getControlSize();
		if (((TriStateCheckBox) c).getState() == TriStateModel.BOTH_STATE) {
			Color color = g.getColor();
			g.setColor(MetalLookAndFeel.getControlShadow());
			// A control size of 13 gives a 10 by 10 square.
			g.fillRect(x + 2, y + 2, controlSize - 3, controlSize - 3);
			g.setColor(color);
		}
		super.drawCheck(c, g, x, y);
		return;
	}
}
