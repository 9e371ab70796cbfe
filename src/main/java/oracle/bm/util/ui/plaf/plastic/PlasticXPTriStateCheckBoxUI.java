/*
 * Gives tri-state check boxes a Metal-based look. One shared UI instance is handed to every
 * component, and on its first install it swaps in the tri-state icon. Each button also gets its
 * own mouse listener that keeps the model's armed flag in line with the pointer. Because
 * m_defaultsInitialized lives on that shared instance, any uninstall clears it, and the icon is
 * created again on the next install.
 */
package oracle.bm.util.ui.plaf.plastic;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;

public class PlasticXPTriStateCheckBoxUI extends javax.swing.plaf.metal.MetalCheckBoxUI {
  /**
   * Returned by createUI for every component, so its fields are shared by all tri-state boxes that
   * use this UI.
   */
  private final static PlasticXPTriStateCheckBoxUI s_triStateUI = new PlasticXPTriStateCheckBoxUI();
  private static final String PROPERTY_PREFIX = "CheckBox.";
  private boolean m_defaultsInitialized;

  private void initFields() {
    m_defaultsInitialized = false;
  }

  public static ComponentUI createUI(JComponent c) {
    return s_triStateUI;
  }

  public String getPropertyPrefix() {
    return PROPERTY_PREFIX;
  }

  public void installDefaults(AbstractButton b) {
    super.installDefaults(b);
    if (!m_defaultsInitialized) {
      icon = new PlasticXPTriStateCheckBoxIcon();
      m_defaultsInitialized = true;
    }
  }

  protected void uninstallDefaults(AbstractButton b) {
    super.uninstallDefaults(b);
    m_defaultsInitialized = false;
  }

  protected BasicButtonListener createButtonListener(AbstractButton b) {
    // A new listener is made for each button, unlike the shared UI, so the mouseOver flag is never
    // shared between buttons.
    return new ActiveBasicButtonListener(b);
  }

  /**
   * BasicButtonListener that implements a technique to cause to the button
   * checkbox to properly disarm after the user presses the mouse and then
   * pulls off current button hot spot without releasing the mouse
   */
  protected static class ActiveBasicButtonListener extends BasicButtonListener {
    /**
     * Records whether the pointer is inside this button; it is set on enter and exit and read on
     * release.
     */
    private boolean mouseOver = false;

    ActiveBasicButtonListener(AbstractButton b) {
      super(b);
    }

    public void mouseEntered(MouseEvent e) {
      super.mouseEntered(e);
      ButtonModel model = ((AbstractButton)e.getSource()).getModel();
      mouseOver = true;
      model.setArmed(true);
    }

    public void mouseExited(MouseEvent e) {
      super.mouseExited(e);
      ButtonModel model = ((AbstractButton)e.getSource()).getModel();
      mouseOver = false;
      model.setArmed(false);
    }

    public void mouseReleased(MouseEvent e) {
      super.mouseReleased(e);
      AbstractButton b = (AbstractButton)e.getSource();
      ButtonModel model = b.getModel();
      // Whatever the superclass left, armed is reset to match the pointer: a release inside keeps
      // the button armed, and a release after leaving keeps it disarmed.
      model.setArmed(mouseOver);
    }
  }

  public PlasticXPTriStateCheckBoxUI() {
    initFields();
  }
}
