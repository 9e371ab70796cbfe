/*
 * Gives tri-state check boxes a Motif delegate. createUI returns one static instance for every
 * component, and installDefaults swaps the inherited icon for a MotifTriStateCheckBoxIcon.
 */
package oracle.bm.util.ui.plaf.motif;

import com.sun.java.swing.plaf.motif.MotifCheckBoxUI;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The Motif tri-state check box <code>ComponentUI</code> implementation.
 */
public class MotifTriStateCheckBoxUI extends MotifCheckBoxUI {
	private static final MotifTriStateCheckBoxUI s_triStateUI = new MotifTriStateCheckBoxUI();
	
	private static final String PROPERTY_PREFIX = "CheckBox.";
	
	private boolean m_defaultsInitialized;

	private void init() {
		m_defaultsInitialized = false;
		return;
	}
	
	public static ComponentUI createUI(JComponent c) {  
		return s_triStateUI;
    }
	
	public String getPropertyPrefix() { return PROPERTY_PREFIX; }
	
	public void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		// The shared instance's flag limits icon creation to the first install after construction
		// or after uninstallDefaults clears it.
		if (!m_defaultsInitialized) {
			icon = new MotifTriStateCheckBoxIcon();
			m_defaultsInitialized = true;
		}
		return;
	}

	public void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
		m_defaultsInitialized = false;
		return;
	}
	
	public MotifTriStateCheckBoxUI() {
		init();
		return;
	}
}
