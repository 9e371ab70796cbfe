/*
 * Renders every cell with this one reusable opaque JLabel. Each call sets the text through
 * setValue and switches the colours between the table's own colours and the selection colours,
 * then returns itself. The hasFocus, row and column arguments are ignored.
 */
package oracle.bm.util.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * @see javax.swing.table.DefaultTableCellRenderer
 */
public class DefaultTableCellRenderer extends JLabel 
  implements TableCellRenderer
{
  /**
   * The selection colours are read once, when the class loads, so a later look-and-feel change
   * does not update them.
   */
  protected static final Color bgSelection = UIManager.getColor("textHighlight");
  protected static final Color fgSelection = UIManager.getColor("textHighlightText");

  public DefaultTableCellRenderer()
  {
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus, int row, int column)
  {
    setValue(value);

    if ( isSelected )
    {
      setBackground(bgSelection);
      setForeground(fgSelection);
    }
    else
    {
      setBackground(table.getBackground());
      setForeground(table.getForeground());
    }

    return this;
  }

  protected void setValue(Object value)
  {
    // A null value shows as empty text. Subclasses can override this method to format values
    // differently.
    setText((value == null) ? "" : value.toString());
  }
}
