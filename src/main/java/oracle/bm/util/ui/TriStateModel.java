/*
 * Adds a third state to the toggle-button model. m_state holds one of three marker instances,
 * compared by identity. The inherited selected flag is kept true for SELECTED_STATE and BOTH_STATE
 * and false otherwise.
 */
package oracle.bm.util.ui;

import javax.swing.JToggleButton;

/**
 * The <code>TriStateModel</code> class is the default implementation of the tri-state model.
 */
public class TriStateModel extends JToggleButton.ToggleButtonModel {
	public static final TriStateEnum SELECTED_STATE = new TriStateEnum();
	public static final TriStateEnum UNSELECTED_STATE = new TriStateEnum();
	public static final TriStateEnum BOTH_STATE = new TriStateEnum();

	private TriStateEnum m_state;
	
	private void init() {
		m_state = UNSELECTED_STATE;
		return;
	}
	
	public TriStateEnum getState() {
		return m_state;
	}
	
	public void setState(TriStateEnum state) {
		m_state = state;
		// Calls super directly, since the override below would replace BOTH_STATE with
		// SELECTED_STATE.
		super.setSelected((state == TriStateModel.SELECTED_STATE) || (state == TriStateModel.BOTH_STATE));
	}
	
	public void setSelected(boolean selected) {
		m_state = (selected ? SELECTED_STATE : UNSELECTED_STATE);
		super.setSelected(selected);
		return;
	}
	
	public TriStateModel() {
		init();
		return;
	}
	
	public static final class TriStateEnum {
		private TriStateEnum() {
		}
	}
}
