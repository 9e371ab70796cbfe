/*
 * Renders a table cell as an icon only. The superclass prepares the label with the usual selection
 * and focus styling but is handed an empty string, so no text appears. The icon is the cell value
 * when that is an Icon, and none otherwise.
 */
package oracle.bm.util.ui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * A subclass of DefaultTableCellRenderer that simply renders icons by setting
 * them as icons of a label. All other non-icon objects are ignored.
 *
 */
public class IconTableCellRenderer
  extends DefaultTableCellRenderer {
  /* (non-Javadoc)
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
   */
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {
    JLabel label = (JLabel)super.getTableCellRendererComponent(table, "",
                                                               isSelected,
                                                               hasFocus, row,
                                                               column);
    // Non-icon values, null included, clear the icon, so their content is not shown at all.
    label.setIcon((value instanceof Icon) ? (Icon)value : null);
    return label;
  }
}
