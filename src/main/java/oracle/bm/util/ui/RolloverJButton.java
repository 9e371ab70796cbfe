/*
 * Gives a JButton a flat look with drawn bevel edges that appear only while the pointer is over
 * it. A mouse listener added by init tracks whether the pointer is inside and whether the button
 * is pressed, and repaints on each change. paint then adds the edges over the normal painting.
 * Each constructor calls its JButton constructor, then initFields, then init.
 */
package oracle.bm.util.ui;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class RolloverJButton extends JButton {
  /**
   * Set and cleared only by the listener in init, read only by paint.
   */
  private boolean m_in;
  private boolean m_down;

  private void initFields() {
    m_in = false;
    m_down = false;
  }

  public RolloverJButton() {
    super();
    initFields();
    init();
  }

  public RolloverJButton(String text) {
    super(text);
    initFields();
    init();
  }

  public RolloverJButton(String text, Icon icon) {
    super(text, icon);
    initFields();
    init();
  }

  public RolloverJButton(Icon icon) {
    super(icon);
    initFields();
    init();
  }

  private void init() {
    // With the focus ring and border turned off, the button shows no frame unless paint draws one.
    setFocusPainted(false);
    setMargin(new Insets(1, 1, 1, 1));
    setBorderPainted(false);
    addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        m_in = true;
        repaint();
      }

      public void mouseExited(MouseEvent me) {
        m_in = false;
        repaint();
      }

      public void mousePressed(MouseEvent me) {
        m_down = true;
        repaint();
      }

      public void mouseReleased(MouseEvent me) {
        m_down = false;
        repaint();
      }
    });
  }

  public void setIcon(Icon icon) {
    super.setIcon(icon);
  }

  public void setText(String s) {
    super.setText(s);
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(
        "javax.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (Exception e) {
    }

    JFrame win = new JFrame("argh");

    JTextField txt = new JTextField();
    RolloverJButton rb = new RolloverJButton("Test");

    win.getContentPane().add(txt, BorderLayout.CENTER);
    win.getContentPane().add(rb, BorderLayout.EAST);

    win.pack();
    win.setVisible(true);
  }

  // Override to draw some edges
  public void paint(Graphics g) {
    // The normal button is painted first so that the edge lines below land on top of it.
    super.paint(g);

    // Pressed with the pointer inside gives a sunken edge, dark on the top and left and light on
    // the right and bottom; for a 40x20 button the top line runs from (0,0) to (39,0) and the
    // right one from (39,1) to (39,19).
    if (m_in && m_down && isEnabled()) {
      g.setColor(SystemColor.controlShadow);
      g.drawLine(0, 0, getSize().width - 1, 0);
      g.drawLine(0, 0, 0, getSize().height - 1);

      g.setColor(SystemColor.controlLtHighlight);
      g.drawLine(getSize().width - 1, 1, getSize().width - 1,
        getSize().height - 1);
      g.drawLine(1, getSize().height - 1, getSize().width - 1,
        getSize().height - 1);
    }
    else if (m_in && isEnabled()) {
      // Hover without a press uses the same four lines with the colours swapped, for a raised
      // look; a disabled button or one with the pointer outside gets no edge.
      g.setColor(SystemColor.controlLtHighlight);
      g.drawLine(0, 0, getSize().width - 1, 0);
      g.drawLine(0, 0, 0, getSize().height - 1);

      g.setColor(SystemColor.controlShadow);
      g.drawLine(getSize().width - 1, 1, getSize().width - 1,
        getSize().height - 1);
      g.drawLine(1, getSize().height - 1, getSize().width - 1,
        getSize().height - 1);
    }
  }
}
