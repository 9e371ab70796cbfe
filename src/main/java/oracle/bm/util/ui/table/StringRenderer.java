package oracle.bm.util.ui.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * A simple string renderer for table cells, backed by a label.
 *
 */
public class StringRenderer extends AbstractRenderer
  {
    /**
     * The shared instances of the string renderer, one per canEdit value.
     */
    private static final StringRenderer[] INSTANCES =
      new StringRenderer[] { new StringRenderer(EDITABLE), new StringRenderer(NON_EDITABLE),
          new StringRenderer(USE_MODEL) };
    
    /**
     * Create the string renderer for the passed canEdit value.
     */
    protected StringRenderer(int canEdit)
      {
        super(CellUtils.createLabelRenderer(), canEdit);
      }

    /**
     * Over-ridden to set up the label accordingly.
     * 
     * @return the label
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hadFocus, int row, int column)
      {
        // Set up the label on this basis.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
            hadFocus, row, column);

        // If the value is null, make it an empty string.
        label.setText(value == null ? "" : value.toString());

        return label;
      }
    
    /**
     * Get the string renderer for the passed canEdit value.
     * 
     * @return the renderer
     */
    public static StringRenderer getStringRenderer(int canEdit)
      {
        // canEdit must be EDITABLE, NON_EDITABLE or USE_MODEL. Any other value throws
        // ArrayIndexOutOfBoundsException.
        return INSTANCES[canEdit];
      }
  }
