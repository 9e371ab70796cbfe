/*
 * A cell editor that never starts: isCellEditable always returns false, so JTable will not open an
 * editor, and both the value and the component are null.
 */
package oracle.bm.util.ui.table;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class AntiCellEditor extends AbstractCellEditor implements TableCellEditor {
  public Object getCellEditorValue() {
    return null;
  }

  public boolean isCellEditable(EventObject event) {
    return false;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    return null;
  }
}
