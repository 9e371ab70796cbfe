/*
 * Covers how SingleSelectionTable keeps exactly one selected row through model changes, how Tab
 * hands the editor to the next column in a shown frame, the string, boolean and list cell editors
 * with their renderers, and how CellUtils.processKeyBinding runs a binding registered on another
 * component. Focus and editing steps run on the event thread through invokeAndWait and are then
 * polled with DialogPresser.waitFor, because focus and editor start do not happen at once.
 */
package oracle.bm.util.ui.table;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import oracle.bm.util.DialogPresser;

import org.junit.Test;

public class TableTest
{
  @Test
  public void singleSelectionTableKeepsOneRowAndTabsTheEditor() throws Exception
  {
    SingleSelectionTable empty = new SingleSelectionTable();
    // A table with no rows has no selection.
    assertEquals(-1, empty.getSelectedRow());

    final SingleSelectionTable table = new SingleSelectionTable(new DefaultTableModel(new Object[][] {
      { "a", "b" }, { "c", "d" }, { "e", "f" } }, new Object[] { "x", "y" }));
    // With rows present, the first row is selected without any call.
    assertEquals(0, table.getSelectedRow());
    table.changeSelection(2, 0, false, true);
    assertEquals(1, table.getSelectedRowCount());
    assertEquals(2, table.getSelectedRow());
    ((DefaultTableModel) table.getModel()).setRowCount(0);
    // Clearing every row drops the selection to -1, and adding a row selects it again.
    assertEquals(-1, table.getSelectedRow());
    ((DefaultTableModel) table.getModel()).addRow(new Object[] { "g", "h" });
    assertEquals(0, table.getSelectedRow());
    // rows moved away from the selection are still repainted
    final int[] repaints = new int[1];
    // repaint is overridden to count calls instead of painting, so repaints can be checked without
    // showing this table.
    SingleSelectionTable moving = new SingleSelectionTable(table.getModel()) {
      public void repaint(long tm, int x, int y, int width, int height) { repaints[0]++; }
    };
    repaints[0] = 0;
    // An event for rows 1 to 2 must leave row 0 selected and still cause at least one repaint.
    moving.tableChanged(new TableModelEvent(table.getModel(), 1, 2, TableModelEvent.ALL_COLUMNS, 2));
    assertEquals(0, moving.getSelectedRow());
    assertTrue(repaints[0] > 0);

    final JFrame frame = new JFrame();
    try {
      SwingUtilities.invokeAndWait(() -> {
        frame.getContentPane().add(new ForwardingScrollPane(table));
        frame.pack();
        frame.setVisible(true);
        table.requestFocus();
      });
      DialogPresser.waitFor(() -> table.hasFocus());
      SwingUtilities.invokeAndWait(() -> table.editCellAt(0, 0));
      DialogPresser.waitFor(() -> table.isEditing());
      // The Tab action is taken from the table's action map and run directly, then the wait
      // confirms that editing moved to column 1.
      SwingUtilities.invokeAndWait(() -> table.getActionMap().get("selectNextColumnCell")
        .actionPerformed(new ActionEvent(table, 0, "tab")));
      DialogPresser.waitFor(() -> table.getEditingColumn() == 1);
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void editorsCommitAndRenderersShowValues() throws Exception
  {
    JTable table = new JTable(new DefaultTableModel(new Object[][] { { "old", Boolean.FALSE, "one" } },
                                                    new Object[] { "s", "b", "l" }));
    table.getColumnModel().getColumn(0).setCellEditor(new StringEditor());
    // The boolean column edits and renders with a check box, so the renderer can be checked
    // against the committed value.
    table.getColumnModel().getColumn(1).setCellEditor(new BooleanEditor(BooleanRenderer.CHECK_BOX));
    table.getColumnModel().getColumn(1).setCellRenderer(
      BooleanRenderer.getBooleanRenderer(BooleanRenderer.CHECK_BOX, AbstractRenderer.EDITABLE));

    assertTrue(table.editCellAt(0, 0));
    ((JTextField) table.getEditorComponent()).setText("new");
    assertTrue(table.getCellEditor().stopCellEditing());
    assertEquals("new", table.getValueAt(0, 0));

    assertTrue(table.editCellAt(0, 1));
    ((JToggleButton) table.getEditorComponent()).setSelected(true);
    assertTrue(table.getCellEditor().stopCellEditing());
    assertEquals(Boolean.TRUE, table.getValueAt(0, 1));
    JToggleButton shown = (JToggleButton) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1);
    assertTrue(shown.isSelected());
    assertEquals("new", ((javax.swing.JLabel) table.prepareRenderer(
      StringRenderer.getStringRenderer(AbstractRenderer.EDITABLE), 0, 0)).getText());

    // Enter in an editable list cell keeps the typed text
    JComboBox combo = new JComboBox(new Object[] { "one", "two" });
    combo.setEditable(true);
    ListEditor list = new ListEditor(combo);
    table.getColumnModel().getColumn(2).setCellEditor(list);
    assertTrue(table.editCellAt(0, 2));
    JTextField typed = (JTextField) combo.getEditor().getEditorComponent();
    typed.setText("three");
    // The Enter event is sent straight to the ListEditor, which must end editing and store the
    // typed text rather than a list entry.
    list.keyPressed(new KeyEvent(typed, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
    assertFalse(table.isEditing());
    assertEquals("three", table.getValueAt(0, 2));

    try {
      // Passing 7 as the style makes the constructor throw IllegalArgumentException.
      new BooleanEditor(7);
      fail();
    } catch (IllegalArgumentException e) {
    }
  }

  @Test
  public void processKeyBindingRunsAnotherComponentsBinding()
  {
    JButton target = new JButton();
    final int[] runs = new int[1];
    KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    target.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ks, "run");
    target.getActionMap().put("run", new AbstractAction() {
      public void actionPerformed(ActionEvent e) { runs[0]++; }
    });
    KeyEvent e = new KeyEvent(target, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
    // The binding sits in the target's ancestor-of-focused map while WHEN_FOCUSED is passed, and
    // it still runs and returns true.
    assertTrue(CellUtils.processKeyBinding(target, ks, e, JComponent.WHEN_FOCUSED, true));
    assertEquals(1, runs[0]);
    // A keystroke with no binding returns false, and so does a plain AWT Button, which is not a
    // Swing component.
    assertFalse(CellUtils.processKeyBinding(target, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), e,
                                            JComponent.WHEN_FOCUSED, true));
    assertFalse(CellUtils.processKeyBinding(new java.awt.Button(), ks, e, JComponent.WHEN_FOCUSED, true));
  }
}
