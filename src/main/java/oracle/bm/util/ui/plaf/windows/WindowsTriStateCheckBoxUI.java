/*
 * Windows-style tri-state check box UI. A single shared instance serves every component, and it
 * installs WindowsTriStateCheckBoxIcon on the first install after construction or after any
 * uninstall.
 */
package oracle.bm.util.ui.plaf.windows;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class WindowsTriStateCheckBoxUI extends com.sun.java.swing.plaf.windows.WindowsCheckBoxUI {
  private final static WindowsTriStateCheckBoxUI s_triStateUI = new WindowsTriStateCheckBoxUI();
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
    // The flag sits on the shared instance, so one icon object is created and reused until some
    // uninstall clears the flag.
    if (!m_defaultsInitialized) {
      icon = new WindowsTriStateCheckBoxIcon();
      m_defaultsInitialized = true;
    }
  }

  public void uninstallDefaults(AbstractButton b) {
    super.uninstallDefaults(b);
    m_defaultsInitialized = false;
  }

  public WindowsTriStateCheckBoxUI() {
    initFields();
  }
}
