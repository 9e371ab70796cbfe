/*
 * Gives a JToggleButton a flat look with drawn bevel edges. A mouse listener added by init tracks
 * whether the pointer is inside and whether the button is pressed, and repaints on each change.
 * paint adds the edges after the normal painting. A selected toggle always looks sunken, and a
 * hovered one looks raised. Each constructor calls its JToggleButton constructor, then initFields,
 * then init.
 */
package oracle.bm.util.ui;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

public class RolloverJToggle extends JToggleButton {
  private boolean m_in;
  /**
   * Stays true from mousePressed until mouseReleased, even if the pointer leaves in between; paint
   * only uses it together with m_in.
   */
  private boolean m_down;

  private void initFields() {
    m_in = false;
    m_down = false;
  }

  public RolloverJToggle() {
    super();
    initFields();
    init();
  }

  public RolloverJToggle(String text) {
    super(text);
    initFields();
    init();
  }

  public RolloverJToggle(String text, Icon icon) {
    super(text, icon);
    initFields();
    init();
  }

  public RolloverJToggle(Icon icon) {
    super(icon);
    initFields();
    init();
  }

  private void init() {
    // With the focus ring and border turned off, an unselected toggle that is not hovered shows no
    // frame.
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
    RolloverJToggle rb = new RolloverJToggle("Test");

    win.getContentPane().add(txt, BorderLayout.CENTER);
    win.getContentPane().add(rb, BorderLayout.EAST);

    win.pack();
    win.setVisible(true);
  }

  public void paint(Graphics g) {
    // The normal button is painted first so that the edge lines below land on top of it.
    super.paint(g);

    // The sunken edge is drawn for a press inside an enabled button, and for any selected toggle
    // even when it is disabled or the pointer is outside.
    if ((m_in && m_down && isEnabled()) || isSelected()) {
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
      // Hover over an enabled toggle that is not selected swaps the colours for a raised edge; in
      // every other case no edge is drawn.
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
