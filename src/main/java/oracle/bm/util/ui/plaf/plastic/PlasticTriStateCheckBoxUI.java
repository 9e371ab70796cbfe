/*
 * Gives tri-state check boxes a delegate built on the Metal check box UI but painting with
 * PlasticTriStateCheckBoxIcon. createUI returns one static instance for every component.
 */
package oracle.bm.util.ui.plaf.plastic;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

/**
 * The Plastic tri-state check box <code>ComponentUI</code> implementation.
 */
public class PlasticTriStateCheckBoxUI extends MetalCheckBoxUI {
	private static final PlasticTriStateCheckBoxUI s_triStateUI = new PlasticTriStateCheckBoxUI();

	private static final String PROPERTY_PREFIX = "CheckBox.";

	private boolean m_defaultsInitialized;

	private void init() {
		m_defaultsInitialized = false;
		return;
	}
	
	public static ComponentUI createUI(JComponent component) {
		return s_triStateUI;
	}
	
	public String getPropertyPrefix() { return PROPERTY_PREFIX; }
	
	public void installDefaults(AbstractButton button) {
		super.installDefaults(button);
		// The shared instance's flag limits icon creation to the first install after construction
		// or after uninstallDefaults clears it.
		if (!m_defaultsInitialized) {
			icon = new PlasticTriStateCheckBoxIcon();
			m_defaultsInitialized = true;
		}
		return;
	}
	
	protected void uninstallDefaults(AbstractButton button) {
		super.uninstallDefaults(button);
		m_defaultsInitialized = false;
		return;
	}
	
	public PlasticTriStateCheckBoxUI() {
		init();
		return;
	}
}
