/*
 * Paints a Plastic XP check box icon of 13 pixels at low resolution and 15 otherwise, using
 * Graphics2D with antialiasing switched on and the previous hint restored at the end. The layers
 * go in order: border, a gradient fill that is darker while pressed, a shadow gradient in
 * BOTH_STATE, a two-pixel focus ring when the model is armed but not pressed, and a thick check
 * when selected. The casts require a TriStateCheckBox with a TriStateModel, drawn on a Graphics2D.
 */
package oracle.bm.util.ui.plaf.plastic;

import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.bm.util.ui.TriStateModel;

/**
 * The Plastic XP tri-state check box <code>Icon</code> implementation.
 */
public class PlasticXPTriStateCheckBoxIcon implements Icon {
    private static final int SIZE = LookUtils.IS_LOW_RESOLUTION ? 13 : 15;
	
	public int getIconWidth() {
		return SIZE;
	}
	
	public int getIconHeight() {
		return SIZE;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		TriStateCheckBox cb = (TriStateCheckBox) c;
		TriStateModel model = (TriStateModel) cb.getModel();
		Graphics2D g2d = (Graphics2D) g;
		boolean active = model.isEnabled();
		
		Object oldAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// drawRect spans w + 1 pixels, so passing SIZE - 1 keeps the border within SIZE.
		drawBorder(g2d, active, x, y, SIZE - 1, SIZE - 1);
		drawFill(g2d, model.isPressed(), x + 1, y + 1, SIZE - 2, SIZE - 2);
		
		if (cb.getState() == TriStateModel.BOTH_STATE) {
			Color shadowColor = MetalLookAndFeel.getControlShadow();
			Paint paint = g2d.getPaint();			
			GradientPaint gradient;
			
			// Brighter shadow at the top-left fades to plain shadow at the bottom-right; for SIZE
			// 15 the square is 11 by 11 inside the fill.
			gradient = new GradientPaint(x + 2, y + 2, shadowColor.brighter(), x + SIZE - 2, y + SIZE - 2, shadowColor);

			g2d.setPaint(gradient);
			g2d.fillRect(x + 2, y + 2, SIZE - 4, SIZE - 4);
			g2d.setPaint(paint);
		}
		
		if (active && model.isArmed() && !model.isPressed()) {
			drawFocus(g2d, x + 1, y + 1, SIZE - 3, SIZE - 3);
		}
		
		if (model.isSelected()) {
			// For SIZE 15 the check's box is 8 by 8, starting three pixels in.
			drawCheck(g2d, active, x + 3, y + 3, SIZE - 7, SIZE - 7);
		}
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
		return;
	}
	
	private void drawBorder(Graphics2D g2d, boolean active, int x, int y, int w, int h) {
		g2d.setColor(active ? PlasticLookAndFeel.getControlDarkShadow() : MetalLookAndFeel.getControlDisabled());
		g2d.drawRect(x, y, w, h);
		return;
	}
	
	private void drawCheck(Graphics2D g2d, boolean active, int x, int y, int w, int h) {
		g2d.setColor(active ? UIManager.getColor("CheckBox.check") : MetalLookAndFeel.getControlDisabled());
		
		// For w = h = 8 at offset 0, the short stroke runs from (0,2) to (2,5) and the long one
		// from (3,6) to (8,0). Each is drawn three times, one pixel lower each time, to thicken
		// it.
		int x1 = x;
		int y1 = y + h / 3;
		int x2 = x + w / 2 - 2;
		int y2 = y + h - 3;
		int x3 = x + w;
		int y3 = y;
		
		g2d.drawLine(x1, y1, x2, y2);
		g2d.drawLine(x1, y1 + 1, x2, y2 + 1);
		g2d.drawLine(x1, y1 + 2, x2, y2 + 2);
		
		g2d.drawLine(x2 + 1, y2 + 1, x3, y3);
		g2d.drawLine(x2 + 1, y2 + 2, x3, y3 + 1);
		g2d.drawLine(x2 + 1, y2 + 3, x3, y3 + 2);
		return;
	}
	
	private void drawFill(Graphics2D g2d, boolean pressed, int x, int y, int w, int h) {
		Color color1;
		Color color2;
		GradientPaint gradient;
		
		if (pressed) {
			color1 = MetalLookAndFeel.getControlShadow();
			color2 = PlasticLookAndFeel.getControlHighlight();
		} else {
			color1 = PlasticLookAndFeel.getControl();
			color2 = PlasticLookAndFeel.getControlHighlight().brighter();
		}
		
		gradient = new GradientPaint(x, y, color1, x + w, y + h, color2);
		g2d.setPaint(gradient);
		g2d.fillRect(x, y, w, h);
		return;
	}
	
	private void drawFocus(Graphics2D g2d, int x, int y, int w, int h) {
		GradientPaint gradient;
		Color color1 = PlasticLookAndFeel.getFocusColor().brighter();
		Color color2 = PlasticLookAndFeel.getFocusColor();
		
		gradient = new GradientPaint(x, y, color1, x + w, y + h, color2);
		g2d.setPaint(gradient);
		// Two nested rectangles drawn with the focus gradient form a two-pixel ring.
		g2d.drawRect(x, y, w, h);
		g2d.drawRect(x + 1, y + 1, w - 2, h - 2);
		return;
	}
}
