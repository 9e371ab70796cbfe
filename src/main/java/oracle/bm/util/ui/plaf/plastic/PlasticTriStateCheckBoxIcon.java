/*
 * Paints a 13 by 13 Plastic-style check box icon in three layers. First comes a border chosen by
 * the enabled, flat-border and pressed-and-armed state, then a shadow fill when the box is in
 * BOTH_STATE, then the check when the model is selected. The casts in paintIcon require a
 * TriStateCheckBox whose model is a TriStateModel.
 */
package oracle.bm.util.ui.plaf.plastic;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.bm.util.ui.TriStateModel;

/**
 * The Plastic tri-state check box <code>Icon</code> implementation.
 */
public class PlasticTriStateCheckBoxIcon implements Icon  {
	// Size of checkbox icon
	protected static final int s_ICON_WIDTH = 13;
	protected static final int s_ICON_HEIGHT = 13;
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		int iconWidth = getIconWidth();
		int iconHeight = getIconHeight();
		TriStateCheckBox cb = (TriStateCheckBox) c;
		TriStateModel model = (TriStateModel) cb.getModel();
		
		if (model.isEnabled()) {
			// Outer rectangle
			if (cb.isBorderPaintedFlat()) {
				g.setColor(PlasticLookAndFeel.getControlDarkShadow());
				g.drawRect(x, y, iconWidth - 2, iconHeight - 2);
				// Inner rectangle
				g.setColor(PlasticLookAndFeel.getControlHighlight());
				g.fillRect(x + 1, y + 1, iconWidth - 3, iconHeight - 3);
			} else {
				if (model.isPressed() && model.isArmed()) {
					g.setColor(MetalLookAndFeel.getControlShadow());
					g.fillRect(x, y, iconWidth - 1, iconHeight - 1);
					drawPressed3DBorder(g, x, y, iconWidth, iconHeight);
				} else {
					drawFlush3DBorder(g, x, y, iconWidth, iconHeight);
				}
			}
			
			// This colour is left for drawCheck; when disabled, the check instead uses the control
			// shadow set for the outline.
			g.setColor(MetalLookAndFeel.getControlInfo());
		} else {
			// Outer rectangle
			g.setColor(MetalLookAndFeel.getControlShadow());
			g.drawRect(x, y, iconWidth - 2, iconHeight - 2);
		}
		
		// The colour is saved and restored around the fill so the check that follows still uses
		// the colour chosen above.
		if (cb.getState() == TriStateModel.BOTH_STATE) {
			Color color = g.getColor();
			g.setColor(MetalLookAndFeel.getControlShadow());
			// With a 13-pixel icon the dark outline spans x to x + 11, so this 10 by 10 fill
			// covers exactly its inside.
			g.fillRect(x + 1, y + 1, iconWidth - 3, iconHeight - 3);
			g.setColor(color);
		}
		
		if (model.isSelected()) {
			drawCheck(g, x, y);
		}
		return;
	}
	
	public int getIconWidth() {
		return s_ICON_WIDTH;
	}
	
	public int getIconHeight() {
		return s_ICON_HEIGHT;
	}
	
	protected static void drawCheck(Graphics g, int x, int y) {
		g.translate(x, y);
		g.drawLine(3, 5, 3, 5);
		g.fillRect(3, 6, 2, 2);
		g.drawLine(4, 8, 9, 3);
		g.drawLine(5, 8, 9, 4);
		g.drawLine(5, 9, 9, 5);
		g.translate(-x, -y);
		return;
	}
	
	/**
	 * A highlight ring one pixel right and down, under a dark ring at the origin, gives an etched
	 * edge, plus two lone highlight pixels at the bottom-left and top-right corners.
	 */
	public static void drawFlush3DBorder(Graphics g, int x, int y, int w, int h) {
		g.translate(x, y);
		g.setColor(PlasticLookAndFeel.getControlHighlight());
		drawRect(g, 1, 1, w - 2, h - 2);
		g.drawLine(0, h - 1, 0, h - 1);
		g.drawLine(w - 1, 0, w - 1, 0);
		g.setColor(PlasticLookAndFeel.getControlDarkShadow());
		drawRect(g, 0, 0, w - 2, h - 2);
		g.translate(-x, -y);
		return;
	}
	
	public static void drawPressed3DBorder(Graphics g, int x, int y, int w, int h) {
		g.translate(x, y);
		drawFlush3DBorder(g, 0, 0, w, h);
		g.setColor(MetalLookAndFeel.getControlShadow());
		g.drawLine(1, 1, 1, h - 3);
		g.drawLine(1, 1, w - 3, 1);
		g.translate(-x, -y);
		return;
	}
	
	/**
	 * Filled one-pixel strips reproduce the w + 1 by h + 1 extent of Graphics.drawRect; w = h = 11
	 * gives a 12 by 12 square.
	 */
	public static void drawRect(Graphics g, int x, int y, int w, int h) {
		g.fillRect(x, y, w + 1, 1);
		g.fillRect(x, y + 1, 1, h);
		g.fillRect(x + 1, y + h, w, 1);
		g.fillRect(x + w, y + 1, 1, h);
		return;
	}
}
