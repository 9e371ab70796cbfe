package oracle.bm.util.ui.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultCaret;

/**
 * A simple string editor for table cells, backed by a text field.
 *
 */
public class StringEditor extends AbstractCellEditor implements ActionListener, TableCellEditor
  {
    /**
     * The backend text field that is altered as required.
     */
    private final JTextField m_textField;

    /**
     * Create a StringEditor with the passed backend text field.
     * 
     * @param textField the backing text field
     */
    public StringEditor(JTextField textField)
      {
        if (textField == null)
          throw new IllegalArgumentException("Missing text field for editor");
        
        // Remember the text field and add ourself to its action list.
        m_textField = textField;
        // Pressing ENTER in the field fires actionPerformed, which commits the edit.
        m_textField.addActionListener(this);

        // Clear any variable caret in the text field.
        m_textField.setCaret(new DefaultCaret());
      }

    /**
     * Create the string editor using a simple JTextField.
     */
    public StringEditor()
      {
        this(new JTextField());
      }

    /** 
     * Implementation of the CellEditor API; returns the text field's text.
     * 
     * @return the current value of the cell
     */
    public Object getCellEditorValue()
      {
        return m_textField.getText();
      }

    /**
     * Over-ridden to set up the text field and color accordingly.
     * 
     * @return the underlying text field
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
        int row, int column)
      {
        // Set up the text editor on this basis.
        CellUtils.setUpEditor(m_textField, table);

        // Now set the value, *AFTER* the colors.
        setValue(m_textField, value);

        // Make sure we've selected all, we may be re-using the component.
        m_textField.selectAll();

        return m_textField;
      }

    /**
     * Handle end of editing.
     */
    public void actionPerformed(ActionEvent e)
      {
        stopCellEditing();
      }

    /**
     * Set the value of the specified component, which must be a JTextField.
     *
     * @param component the component who's value is being set
     * @param value the string to which the component should be set
     */
    protected void setValue(Component component, Object value)
      {
        ((JTextField) component).setText((String) value);
      }
  }
