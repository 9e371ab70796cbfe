/*
 * Renders boolean cells as a centred check box or radio button. Each cell uses one of six shared
 * renderers, picked by button type and edit mode from a table filled when the class loads.
 */
package oracle.bm.util.ui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JToggleButton;

public class BooleanRenderer extends AbstractRenderer {
  /**
   * Indexed as [type][canEdit], which gives six shared renderers.
   */
  private static final BooleanRenderer[][] INSTANCES = new BooleanRenderer[2][3];

  static {
    // CHECK_BOX and RADIO_BUTTON are compile-time constants, so reading them before their
    // declarations still sees 0 and 1.
    for (int type = BooleanRenderer.CHECK_BOX; type <= BooleanRenderer.RADIO_BUTTON; type++) {
      INSTANCES[type][EDITABLE] = new BooleanRenderer(type, EDITABLE);
      INSTANCES[type][NON_EDITABLE] = new BooleanRenderer(type, NON_EDITABLE);
      INSTANCES[type][USE_MODEL] = new BooleanRenderer(type, USE_MODEL);
    }
  }

  public final static int CHECK_BOX = 0;
  public final static int RADIO_BUTTON = 1;

  protected BooleanRenderer(int type, int canEdit) {
    // Any type other than RADIO_BUTTON gets a check box.
    super((type == RADIO_BUTTON) ? CellUtils.createRadioButtonRenderer() : CellUtils.createCheckBoxRenderer(), canEdit);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
    JToggleButton renderer = (JToggleButton)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
    // Follows the same rule as the editor: null shows unselected.
    renderer.setSelected(value != null && ((Boolean)value).booleanValue());

    return renderer;
  }

  public static BooleanRenderer getBooleanRenderer(int type, int canEdit) {
    // There is no range check here: a type outside 0..1 or a mode outside 0..2 throws
    // ArrayIndexOutOfBoundsException.
    return INSTANCES[type][canEdit];
  }
}
