/*
 * Base for table renderers that reuse one component for every cell. The constructor checks the
 * component and the edit mode; each render call turns that mode into an editable flag and lets
 * CellUtils style the component.
 */
package oracle.bm.util.ui.table;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class AbstractRenderer implements TableCellRenderer {
  public static final int EDITABLE = 0;
  public static final int NON_EDITABLE = 1;
  public static final int USE_MODEL = 2;

  private JComponent m_renderer;
  private int m_canEdit;

  public AbstractRenderer(JComponent renderer, int canEdit) {
    if (renderer == null) {
      throw new IllegalArgumentException("Missing renderer");
    }
    // Only 0, 1 and 2 pass this check, so for objects built through this constructor the switch
    // default below is never reached.
    if (canEdit < EDITABLE || canEdit > USE_MODEL) {
      throw new IllegalArgumentException("Illegal value for canEdit: " + canEdit);
    }
    m_renderer = renderer;
    m_canEdit = canEdit;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
    boolean editable;
    switch (m_canEdit) {
      case EDITABLE:
        editable = true;
        break;
      case NON_EDITABLE:
        editable = false;
        break;
      case USE_MODEL:
        // USE_MODEL shows edit styling only on the focused cell, and only if the table reports it
        // editable; an unfocused editable cell gives false.
        editable = hasFocus && table.isCellEditable(row, col);
        break;
      default:
        throw new IllegalStateException("Invalid value for canEdit");
    }
    CellUtils.setUpRenderer(m_renderer, table, isSelected, hasFocus, editable);

    return m_renderer;
  }
}
