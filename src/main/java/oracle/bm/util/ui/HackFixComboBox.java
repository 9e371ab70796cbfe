/*
 * Extends the Swing combo box in two ways. setModel raises m_settingModel around the superclass
 * call, so any setSelectedIndex made while the new model is installed is dropped. setEnabled greys
 * an editable box's editor by swapping its background to the system control color. m_oldBg holds
 * the editor background captured on the first switch from enabled to disabled and is put back on
 * enable. setEditor gives a newly set editor component the box's current enabled state.
 */
package oracle.bm.util.ui;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A subclass of JComboBox that ignores attempts to select an item in its
 * model while the model is being set.
 * <p/>
 * In addition, this class performs enable/disable on its editor component.
 */
public class HackFixComboBox
  extends JComboBox {
  /**
   * Captured only once: a later disable keeps the first saved color because m_oldBg is no longer
   * null, and enabling before any disable leaves the editor background alone.
   */
  private Color m_oldBg;
  private boolean m_settingModel;

  public HackFixComboBox() {
    super();
    initialize();
  }

  public HackFixComboBox(ComboBoxModel aModel) {
    super(aModel);
    initialize();
  }

  public HackFixComboBox(Object[] items) {
    super(items);
    initialize();
  }

  public HackFixComboBox(Vector items) {
    super(items);
    initialize();
  }

  /**
   * Enables or disables the combo box, and for an editable one swaps the
   * editor background between its saved color and the control color.
   *
   * @param b true to enable, false to disable
   */
  public void setEnabled(boolean b) {
    if (isEditable() && isEnabled() && (m_oldBg == null) && !b) {
      //save the current background in case it becomes disabled
      m_oldBg = getEditor().getEditorComponent().getBackground();
    }

    if (isEditable() && (m_oldBg != null || !b)) {
      //Change the background appropriately based on enabled state
      getEditor().getEditorComponent().setBackground(b ? m_oldBg :
                                                     SystemColor.control);
    }

    super.setEnabled(b);
  }

  private void initialize() {
    m_settingModel = false;
  }

  public void setModel(ComboBoxModel aModel) {
    m_settingModel = true;
    super.setModel(aModel);
    m_settingModel = false;
  }

  public void setSelectedIndex(int anIndex) {
    if (!m_settingModel) { //ignored while the model is being set
      super.setSelectedIndex(anIndex);
    }
  }

  public void setEditor(ComboBoxEditor anEditor) {
    super.setEditor(anEditor);
    if (anEditor != null) {
      anEditor.getEditorComponent().setEnabled(isEnabled()); //convenience
    }
  }
}
