/*
 * Header renderer that reuses itself for every column. It shows the value's text, or empty text
 * for null, centred on a transparent background with one shared thin bevel border, and follows the
 * table's enabled state.
 */
package oracle.bm.util.ui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ide.controls.ThinBevel;

public class FlatTableHeaderRenderer extends DefaultTableCellRenderer {
    private ThinBevel m_border;

    private void initFields() {
        m_border = new ThinBevel(0);
    }

    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setText((value == null) ? "" : value.toString());
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(false);
        setBorder(m_border);
        setEnabled(table.isEnabled());

        return this;
    }

    public FlatTableHeaderRenderer() {
        initFields();
    }
}
