/*
 * Sets up a JTable for display only: no grid lines, header columns that cannot be dragged to
 * reorder, and left-aligned header text.
 */
package oracle.bm.util.ui;

import javax.swing.JLabel;
import javax.swing.JTable;

public class DisplayTable extends JTable {
    public DisplayTable() {
        super();
        setShowGrid(false);
        getTableHeader().setReorderingAllowed(false);
        // The cast assumes the header's default renderer is a JLabel.
        JLabel renderer = (JLabel)getTableHeader().getDefaultRenderer();
        renderer.setHorizontalAlignment(JLabel.LEFT);
    }
    public boolean isManagingFocus() {
        return false;
    }

}
