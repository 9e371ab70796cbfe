/*
 * Wraps a SingleSelectionTable in a scroll pane inside focusable panels that forward keyboard
 * focus into the table. When one of these panels gains focus, it selects and starts editing a
 * fixed column in the current row, then hands focus to the table. Enabling and focus requests on
 * the wrapper are passed on to the scroll bars and the table.
 */
package oracle.bm.util.ui.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bm.util.ui.EnablingJPanel;

public class ForwardingScrollPane extends EnablingJPanel {
    private SingleSelectionTable m_table;
    private JScrollPane m_scrollPane;

    public ForwardingScrollPane(SingleSelectionTable table) {
        m_table = table;
        setLayout(new BorderLayout());

        // The centre panel, which holds the scroll pane, forwards focus to column 0.
        NavigationPanel center = new NavigationPanel(0);
        center.setLayout(new BorderLayout());
        add(center, BorderLayout.CENTER);

        m_scrollPane = new JScrollPane(table);
        center.add(m_scrollPane, BorderLayout.CENTER);

        // The zero-size east panel forwards focus to the last column, computed only once here;
        // with no columns that index is -1.
        NavigationPanel east = new NavigationPanel(m_table.getColumnCount() - 1);
        east.setPreferredSize(new Dimension(0, 0));
        center.add(east, BorderLayout.EAST);
    }

    public void requestFocus() {
        m_table.requestFocus();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        m_scrollPane.getVerticalScrollBar().setEnabled(enabled);
        m_scrollPane.getHorizontalScrollBar().setEnabled(enabled);
        m_table.setEnabled(enabled);
    }

    private class NavigationPanel extends EnablingJPanel implements FocusListener {
        private int m_columnIndex;

        public NavigationPanel(int columnIndex) {
            m_columnIndex = columnIndex;
            addFocusListener(this);
        }

        public boolean isFocusTraversable() {
            // The panels accept traversal only when the table can take focus and nothing inside it
            // owns focus, so they are skipped while focus is already in the table.
            return(m_table.isFocusTraversable() && (SwingUtilities.findFocusOwner(m_table) == null));
        }

        public void focusGained(FocusEvent e) {
            // With toggle true and extend false, JTable toggles the selection of that one cell
            // rather than replacing the selection.
            m_table.changeSelection(m_table.getSelectedRow(), m_columnIndex, true, false);
            m_table.editCellAt(m_table.getSelectedRow(), m_columnIndex);
            m_table.requestFocus();
        }

        public void focusLost(FocusEvent e) {
        }
    }
}
