/*
 * Paints a Motif-style 13-pixel check box icon for any AbstractButton, using colours read from
 * UIManager when the icon is built. paintIcon turns the model's pressed, armed and selected flags
 * into one of four looks. It hands the drawing to drawCheckBezel or drawCheckBezelOut, passing a
 * flag that is set only for a TriStateCheckBox in BOTH_STATE, so that the check mark is painted in
 * the shadow colour instead of the foreground.
 */
package oracle.bm.util.ui.plaf.motif;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.bm.util.ui.TriStateModel;

/**
 * The Motif tri-state check box <code>Icon</code> implementation.
 */
public class MotifTriStateCheckBoxIcon implements Icon {
	static final int csize = 13;
	
	private Color control;
	private Color foreground;
	private Color shadow;
	private Color highlight;
	private Color lightShadow;
	
	/**
	 * Runs only from the constructor, so colour defaults changed later in UIManager do not reach
	 * an existing icon.
	 */
	private void init() {
		control = UIManager.getColor("control");
		foreground = UIManager.getColor("CheckBox.foreground");
		shadow = UIManager.getColor("controlShadow");
		highlight = UIManager.getColor("controlHighlight");
		lightShadow = UIManager.getColor("controlLightShadow");
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		AbstractButton b = (AbstractButton) c;
		ButtonModel bm = b.getModel();
		boolean flat = false;
		
		if (b instanceof JCheckBox) {
			flat = ((JCheckBox) b).isBorderPaintedFlat();
		}
		
		boolean buttonPressed = bm.isPressed();
		boolean buttonArmed = bm.isArmed();
		boolean buttonSelected = bm.isSelected();
		// In effect, pressed with armed differing from selected shows pressed, pressed with the
		// two equal shows disabled, and not pressed but selected shows selected. For example,
		// pressed, armed and unselected gives showPressed.
		boolean showPressed =
			(buttonPressed && !buttonArmed && buttonSelected) || (buttonPressed && buttonArmed && !buttonSelected);
		boolean showDisabled =
			(buttonPressed && !buttonArmed && !buttonSelected) || (buttonPressed && buttonArmed && buttonSelected);
		boolean showSelected =
			(!buttonPressed && buttonArmed && buttonSelected) || (!buttonPressed && !buttonArmed && buttonSelected);

		g.setColor(shadow);
		g.drawRect(x + 2, y, csize - 1, csize - 1);
		if (showDisabled || showPressed) {
			g.setColor(control);
			g.fillRect(x + 3, y + 1, csize - 2, csize - 2);
		}
		
		int bezelX = x + 2;
	    boolean tri = b instanceof TriStateCheckBox; 
	    // Buttons that are not TriStateCheckBox instances never get the shadow-coloured check.
	    boolean mix = ( tri && ( ((TriStateCheckBox) b).getState() == TriStateModel.BOTH_STATE ) );
	    
		if (showPressed) {
			drawCheckBezel(g, bezelX, y, csize, true, false, false, flat, mix);
		} else if (showDisabled) {
			drawCheckBezel(g, bezelX, y, csize, true, true, false, flat, mix);
		} else if (showSelected) {
			drawCheckBezel(g, bezelX, y, csize, false, false, true, flat, mix);
		} else {
			// When neither pressed nor selected, a flat border draws only the outline; otherwise a
			// raised bezel is drawn.
			if (!flat)
				drawCheckBezelOut(g, bezelX, y, csize);
		}
		return;
	}
	
  	public int getIconWidth() {
		return csize;
	}
	
	public int getIconHeight() {
		return csize;
	}
	
	/**
	 * Highlight on the left and top edges and shadow on the bottom and right give a raised square.
	 * The translate is undone before returning.
	 */
	public void drawCheckBezelOut(Graphics g, int x, int y, int bezelSize) {
		int w, h;
		
		w = h = bezelSize;
		
		Color oldColor = g.getColor();
		
		g.translate(x, y);
		
		g.setColor(highlight);
		g.drawLine(0, 0, 0, h - 1);
		g.drawLine(1, 0, w - 1, 0);
		
		g.setColor(shadow);
		g.drawLine(1, h - 1, w - 1, h - 1);
		g.drawLine(w - 1, h - 1, w - 1, 1);
		
		g.translate(-x, -y);
		g.setColor(oldColor);
		return;
	}
	
	/**
	 * With flat set, no bezel is drawn, only the check if type2 is true. Otherwise type1 fills
	 * with the control colour and puts highlight top-left and shadow bottom-right, while its
	 * absence fills with the light shadow and swaps those colours. isRadio adds a second ring just
	 * inside in the same colours.
	 */
	public void drawCheckBezel(Graphics g, int x, int y, int bezelSize, boolean isRadio,
               							boolean type1, boolean type2, boolean flat, boolean mix) {
		Color oldColor = g.getColor();  

		g.translate(x, y);
		if (!flat) {
			if (type1) {
				g.setColor(control);
				g.fillRect(1, 1, bezelSize - 2, bezelSize - 2); 
				g.setColor(shadow);
			} else {
				g.setColor(lightShadow);
				g.fillRect(0, 0, bezelSize, bezelSize); 
				g.setColor(highlight);
			}
			g.drawLine(1, bezelSize - 1, bezelSize - 2, bezelSize - 1);
			if (isRadio) {
				g.drawLine(2, bezelSize - 2, bezelSize - 3, bezelSize - 2);
				g.drawLine(bezelSize - 2, 2, bezelSize - 2, bezelSize - 1);
				if (type1) 
					g.setColor(highlight); 
				else 
					g.setColor(shadow);
				g.drawLine(1, 2, 1, bezelSize - 2);
				g.drawLine(1, 1, bezelSize - 3, 1);
				if (type1) 
					g.setColor(shadow);
				else 
					g.setColor(highlight);
			}
			g.drawLine(bezelSize - 1, 1, bezelSize - 1, bezelSize - 1);
			if (type1) 
				g.setColor(highlight); 
			else 
				g.setColor(shadow);
			g.drawLine(0, 1, 0, bezelSize - 1);
			g.drawLine(0, 0, bezelSize - 1, 0);
    	}
    	
		// Eleven single-column strokes form the check; with a bezel size of 13 they run from
		// column 11 left to column 1.
		if (type2) {
			g.setColor(foreground);
			if (mix)
				g.setColor(shadow);
			g.drawLine(bezelSize - 2, 1, bezelSize - 2, 2); 
			g.drawLine(bezelSize - 3, 2, bezelSize - 3, 3); 
			g.drawLine(bezelSize - 4, 3, bezelSize - 4, 4); 
			g.drawLine(bezelSize - 5, 4, bezelSize - 5, 6); 
			g.drawLine(bezelSize - 6, 5, bezelSize - 6, 8); 
			g.drawLine(bezelSize - 7, 6, bezelSize - 7, 10); 
			g.drawLine(bezelSize - 8, 7, bezelSize - 8, 10); 
			g.drawLine(bezelSize - 9, 6, bezelSize - 9, 9); 
			g.drawLine(bezelSize - 10, 5, bezelSize - 10, 8); 
			g.drawLine(bezelSize - 11, 5, bezelSize - 11, 7); 
			g.drawLine(bezelSize - 12, 6, bezelSize - 12, 6); 
		}
		
		g.translate(-x, -y);
		g.setColor(oldColor);   
		return;
	}
	
	public MotifTriStateCheckBoxIcon() {
		init();
		return;
	}
}
