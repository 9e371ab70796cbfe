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
     * The shared instances of the string renderer, one per alignment index.
     */
    private static final StringRenderer[] INSTANCES =
      new StringRenderer[] { new StringRenderer(0), new StringRenderer(1),
          new StringRenderer(2) };
    
    /**
     * Create the string renderer for the passed alignment.
     */
    protected StringRenderer(int alignment)
      {
        super(CellUtils.createLabelRenderer(), alignment);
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
     * Get the string renderer for the passed alignment.
     * 
     * @return the renderer
     */
    public static StringRenderer getStringRenderer(int alignment)
      {
        // The alignment must be 0, 1 or 2. Any other value throws ArrayIndexOutOfBoundsException.
        return INSTANCES[alignment];
      }
  }
