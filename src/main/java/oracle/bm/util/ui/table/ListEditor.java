package oracle.bm.util.ui.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultCaret;

/**
 * Similar to JTable.GenericEditor except that it:
 * <ul>
 * <li>Uses client properties to indicate that the combo box is rendered in a cell, enabling some
 * state changes in the look and feel code</li>
 * <li>Maintains focus in the original table rather than passing it on to the combo box so that
 * interaction with the component can feel like it is happening on the table.</li>
 * <li>Adjusts the caret if necessary.</li>
 * <li>Closes the editor on enter.</li>
 * </ul>
 */
public class ListEditor extends AbstractCellEditor implements KeyListener, TableCellEditor {
    private JPanel m_wrapperPanel = new WrapperPanel();
    /**
     * This is kept as one reusable instance so stopping the edit can be queued to run later
     * without creating a new object each time.
     */
    private Runnable m_stopEditingLater = new Runnable() {
        public void run() {
            stopCellEditing();
        }
    };
    private final JComboBox m_comboBox;

    /**
     * Initialize the list editor. The {@link #getTableCellEditorComponent(JTable, Object, boolean, int, int)}
     * method will be called to prepare the editor for use.
     * 
     * @param comboBox combo box to use for the editor
     */
    public ListEditor(JComboBox comboBox) {
        // A null combo box is rejected here because every later method dereferences it without
        // checking.
        if (comboBox == null) {
            throw new IllegalArgumentException("Missing combo box for editor");
        }
        m_comboBox = comboBox;
        // These client properties let the look and feel change how the combo box behaves and
        // paints when it is inside a table cell.
        m_comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        m_comboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");

        // Cell editor wrapper is opaque so that a background is painted behind the combo box.
        m_wrapperPanel.setLayout(new BorderLayout());
        m_wrapperPanel.setOpaque(true);
        m_wrapperPanel.add(m_comboBox, BorderLayout.CENTER);

        // Although the wrapper panel will never have focus, it takes over the key bindings
        // of the combo box.
        m_wrapperPanel.setInputMap(JComponent.WHEN_FOCUSED, m_comboBox.getInputMap());
        // Sharing the combo box's maps means key bindings reach the wrapper, which is what the
        // table holds as its editor component, while focus stays in the table.
        m_wrapperPanel.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                                   m_comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT));
        m_wrapperPanel.setActionMap(m_comboBox.getActionMap());

        if (comboBox.isEditable()) {
            Component editorComponent = comboBox.getEditor().getEditorComponent();
            if (editorComponent instanceof JTextField) {
                ((JTextField)editorComponent).setCaret(new DefaultCaret());
            }
            // In an editable combo box the keys go to the text field editor, not the combo box, so
            // the listener must be attached there for Enter to close the cell.
            editorComponent.addKeyListener(this);
        } else {
            comboBox.addKeyListener(this);
        }
    }

    @Override
    public Object getCellEditorValue() {
        // This returns the selected item, which for an editable combo box may be text the user
        // typed rather than an element of the list.
        return m_comboBox.getSelectedItem();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Each call rebinds the same shared combo box to the requesting table, so the editor
        // serves one cell at a time.
        CellUtils.setUpEditor(m_comboBox, table);
        setValue(m_comboBox, value);

        // Hide any open popup so that only one editor UI can change the value at a time.
        m_comboBox.hidePopup();

        if (m_comboBox.isEditable()) {
            Component editorComponent = m_comboBox.getEditor().getEditorComponent();
            if (editorComponent instanceof JTextField) {
                // Always select the entire value to make it faster to change
                ((JTextField)editorComponent).selectAll();
            }
            if (editorComponent instanceof JComponent) {
                // Always clear the border so it doesn't push the selection out
                ((JComponent)editorComponent).setBorder(null);
            }

            // Give the arrow button a half-transparent border in the table's foreground colour
            // so that there is some appearance of an edge.
            for (int i = m_comboBox.getComponentCount() - 1; i >= 0; i--) {
                Component comp = m_comboBox.getComponent(i);
                if (comp instanceof JButton) {
                    // The alpha of 127 makes the border roughly half transparent, for example
                    // black (0,0,0) becomes (0,0,0,127).
                    Color foreground = table.getForeground();
                    ((JButton)comp).setBorder(new LineBorder(new Color(foreground.getRed(), foreground.getGreen(),
                                                                       foreground.getBlue(), 127)));
                }
            }
        }
        return m_wrapperPanel;
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Enter only ends the edit when the popup is closed; with the popup open, Enter is left
        // alone so the combo box can accept the highlighted item first. Consuming it keeps the
        // table from also acting on Enter, such as moving to the next row, and keeps the text
        // field from committing its text, so an editable combo box takes the typed text here.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && !m_comboBox.getUI().isPopupVisible(m_comboBox)) {
            e.consume();
            if (m_comboBox.isEditable()) {
                m_comboBox.setSelectedItem(m_comboBox.getEditor().getItem());
            }
            stopCellEditing();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    /**
     * Set the value in the component. The default implementation uses {@link javax.swing.JComboBox#setSelectedItem(Object)},
     * but this can be overridden for different behavior.
     * 
     * @param component component to set value in
     * @param value value to set
     */
    protected void setValue(Component component, Object value) {
        ((JComboBox)component).setSelectedItem(value);
    }

    private class WrapperPanel extends JPanel {
        @Override
        public boolean isFocusTraversable() {
            // The table must keep focus, so the wrapper is excluded from focus traversal.
            return false; // The wrapper component must never have focus
        }

        @Override
        public void requestFocus() {
            m_comboBox.requestFocus(); // But if anyone tries to focus it, pass on to the combo box
        }

        @Override
        protected boolean processKeyBinding(KeyStroke keyStroke, 
                                            KeyEvent e,
                                            int condition, 
                                            boolean pressed) {
            // Since this wrapper component cannot have focus, instead dispatch the event to the
            // appropriate component to get the input and action maps.
            Component dispatchTo = m_comboBox;
            if (m_comboBox.isEditable()) {
                dispatchTo = m_comboBox.getEditor().getEditorComponent();
            }
            // Bindings are looked up on the editor text field when the combo box is editable,
            // matching where the key listener was attached in the constructor.
            return CellUtils.processKeyBinding(dispatchTo, keyStroke, e, condition, pressed);
        }
    }
}
