/*
 * Edits boolean table cells with a single check box or radio button. Each edit styles the button
 * as a focused, editable cell and loads the cell value into it. A click then ends editing, and the
 * table reads back Boolean.TRUE or FALSE from the button's selection.
 */
package oracle.bm.util.ui.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.TableCellEditor;

public class BooleanEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {
  private final JToggleButton m_button;

  /**
   * type takes BooleanRenderer.CHECK_BOX or RADIO_BUTTON; any other value makes createButton throw
   * IllegalArgumentException.
   */
  public BooleanEditor(int type) {
    this(createButton(type));
  }

  public BooleanEditor(JToggleButton button) {
    if (button == null) {
      throw new IllegalArgumentException("Missing button for editor");
    }
    m_button = button;
    m_button.addActionListener(this);
  }

  public Object getCellEditorValue() {
    return m_button.isSelected() ? Boolean.TRUE : Boolean.FALSE;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    CellUtils.setUpRenderer(m_button, table, isSelected, true, true);
    setValue(m_button, value);
    return m_button;
  }

  public void actionPerformed(ActionEvent event) {
    // If the click arrives before the button owns focus, stopping is deferred to a one-shot
    // listener that removes itself on the first focusGained. If the button already has focus,
    // editing stops at once.
    if (!m_button.hasFocus()) {
      m_button.addFocusListener(new FocusAdapter() {
          public void focusGained(FocusEvent e) {
            m_button.removeFocusListener(this);
            stopCellEditing();
          }
        });
    }
    else {
      stopCellEditing();
    }
  }

  protected void setValue(Component editor, Object value) {
    JToggleButton button = (JToggleButton)editor;
    // A null value shows unselected; a non-null value that is not a Boolean throws
    // ClassCastException.
    button.setSelected(value != null && ((Boolean)value).booleanValue());
  }

  private static JToggleButton createButton(int type) {
    switch (type) {
      case BooleanRenderer.CHECK_BOX:
        return CellUtils.initCheckBox(new JCheckBox());
      case BooleanRenderer.RADIO_BUTTON:
        return CellUtils.initRadioButton(new JRadioButton());
      default:
        throw new IllegalArgumentException("Invalid type");
    }
  }
}
