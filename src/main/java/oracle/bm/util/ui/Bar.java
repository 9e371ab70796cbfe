/*
 * Draws a 4-pixel-high horizontal separator in the current look-and-feel control colours: two
 * highlight rows, one control row and one shadow row. Its preferred width of 0 leaves the width to
 * the layout, and the panel is not opaque, so any extra height shows the parent's background. main
 * places one between two labels as a visual check.
 */
package oracle.bm.util.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class Bar extends JPanel {
  /**
   * A single Dimension instance is shared as both the preferred and minimum size of every Bar. Its
   * height of 4 matches rows 0 to 3, which paint fills.
   */
  private static final Dimension PREFERRED_SIZE = new Dimension(0, 4);

  public Bar() {
    this.setOpaque(false);
    this.setPreferredSize(PREFERRED_SIZE);
    this.setMinimumSize(PREFERRED_SIZE);
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
    // The colours are looked up on every paint, so a change of look and feel takes effect at the
    // next repaint.
    UIDefaults uid = UIManager.getDefaults();
    Color controlHL = uid.getColor("controlLtHighlight");
    Color control = uid.getColor("control");
    Color controlDK = uid.getColor("controlShadow");

    // Paint the upper part two-tone
    g.setColor(controlHL);
    // Rows 0 and 1 get the highlight, row 2 gets the control colour and row 3 the shadow; any rows
    // below 3 are left unpainted.
    g.fillRect(0, 0, this.getSize().width, 2);
    g.setColor(control);
    g.drawLine(0, 2, this.getSize().width, 2);
    // Paint the lower part with a shadow
    g.setColor(controlDK);
    g.drawLine(0, 3, this.getSize().width, 3);
  }

  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(new JLabel("Test"), BorderLayout.NORTH);
    frame.getContentPane().add(new Bar(), BorderLayout.CENTER);
    frame.getContentPane().add(new JLabel("Test"), BorderLayout.SOUTH);
    frame.pack();
    frame.setVisible(true);
  }

}
