package oracle.bm.util.ui.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * JTable with only single selection enabled.
 *
 */
public class SingleSelectionTable extends JTable
  {
    /**
     * Mouse tracker for focus forwarding to editor components.
     */
    private MouseTracker m_mouseTracker;

    /**
     * Focus listener to forward focus when the table gets focus.
     */
    private FocusAdapter m_focusForwarder;

    /**
     * Handler for delayed editor changes.
     */
    private DelayedEditorChange m_delayedEditorChange;

    /**
     * Hidden panel to hold an editor component.
     */
    private InvisiblePanel m_hiddenComponent;

    /**
     * Cached reflection handle to JTable.
     */
    private static Class jTableClass;

    /**
     * Cached reflection handle to String.
     */
    private static Class stringClass;

    /**
     * Cached reflection handle to PropertyChangeListener.
     */
    private static Class propertyChangeListenerClass;

    /**
     * Initialize JTable.
     */
    private void initialize()
      {
        // Create the mouse tracker.
        m_mouseTracker = new MouseTracker();

        // Create the focus forwarder.
        m_focusForwarder = new FocusAdapter()
          {
            public void focusGained(FocusEvent e)
              {
                focusEditor();
              }
          };

        m_delayedEditorChange = new DelayedEditorChange();

        // Create the hidden component.
        m_hiddenComponent = new InvisiblePanel();

        // Add the focus forwarder.
        addFocusListener(m_focusForwarder);

        // Only allow a single row selection.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Column reordering can interfere with editing so disable it.
        getTableHeader().setReorderingAllowed(false);

        // Disable a couple of the action bindings as required to avoid focus traversal problems.
        {
          getTableHeader().setDefaultRenderer(new FlatTableHeaderRenderer());

          // Don't allow the final column to be resized because it otherwise presents a focus leak.
          TableColumnModel columnModel = getColumnModel();
          // A table that starts with no columns has no final column to fix.
          if (columnModel.getColumnCount() > 0)
            columnModel.getColumn(columnModel.getColumnCount() - 1).setResizable(false);

          // Disable vertical navigation.
          ActionMap actionMap = getActionMap();

          // Clear normal traversal within an editor and pass the focus in that case.
          actionMap.put("selectNextColumnCell",
              new MoveAction(actionMap.get("selectNextColumnCell"))
            {
              protected void transferFocus(Component comp)
                {
                  FocusManager.getCurrentManager().focusNextComponent(comp);
                }

              protected boolean atEnd(int selectedColumn)
                {
                  return selectedColumn == (getColumnCount() - 1);
                }
            });

          // Previous navigation should delegate to the previous focusable component if within
          // an editor and it is at the first column, once this is complete the focus should
          // be returned to the table.
          actionMap.put("selectPreviousColumnCell",
              new MoveAction(actionMap.get("selectPreviousColumnCell"))
            {
              protected void transferFocus(Component comp)
                {
                  FocusManager.getCurrentManager().focusPreviousComponent(comp);
                }

              protected boolean atEnd(int selectedColumn)
                {
                  return selectedColumn == 0;
                }
            });

          // Up and down are passed on only when they would not run past the first or last row, so
          // an edge row keeps focus and selection.
          actionMap.put("selectPreviousRow",
              new IgnoreMoveAction(true, actionMap.get("selectPreviousRow")));
          actionMap.put("selectPreviousRowExtendSelection",
              new IgnoreMoveAction(true,
                  actionMap.get("selectPreviousRowExtendSelection")));
          actionMap.put("selectNextRow",
              new IgnoreMoveAction(false, actionMap.get("selectNextRow")));
          actionMap.put("selectNextRowExtendSelection",
              new IgnoreMoveAction(false,
                  actionMap.get("selectNextRowExtendSelection")));

          // Bind ENTER to a key without an action so it no longer moves between rows.
          final Object STOP_EDITING = new Object();
          // Both ENTER bindings map to a key that has no action, so ENTER does nothing instead of
          // moving to the next row.
          InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
          inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), STOP_EDITING);
          inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK),
              STOP_EDITING);

          // Create an escape handler to cancel editing if ESCAPE is pressed while the focus is
          // in the editor rather than the table.
          final Object ESCAPE_EDITING = new Object();
          getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
              .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), ESCAPE_EDITING);
          actionMap.put(ESCAPE_EDITING, new AbstractAction()
            {
              // When the table itself has focus, JTable's own ESCAPE binding already cancels. This
              // one only acts while focus is inside the editor.
              public boolean isEnabled()
                {
                  return !SingleSelectionTable.this.hasFocus();
                }

              public void actionPerformed(ActionEvent e)
                {
                  SingleSelectionTable.this.getActionMap().get("cancel").actionPerformed(e);
                }
            });
        }

        // If we have any rows, select the first one.
        if (getRowCount() > 0)
          changeSelection(0, 0, true, false);
      }

    /**
     * Create a new most basic form of the table.
     */
    public SingleSelectionTable()
      {
        super();
        initialize();
      }

    /**
     * Create a new most basic form of the table.
     *
     * @param numRows the number of rows
     * @param numColumns th number fo columns
     */
    public SingleSelectionTable(int numRows, int numColumns)
      {
        super(numRows, numColumns);
        initialize();
      }

    /**
     * Create a table for the passed data and column names.
     *
     * @param rowData the data
     * @param columnNames the column names
     */
    public SingleSelectionTable(Object[][] rowData, Object[] columnNames)
      {
        super(rowData, columnNames);
        initialize();
      }

    /**
     * Create a table with the passed model.
     *
     * @param dm the data model
     */
    public SingleSelectionTable(TableModel dm)
      {
        super(dm);
        initialize();
      }

    /**
     * Create a table with the passed data and column model.
     *
     * @param dm the data model
     * @param cm the column model
     */
    public SingleSelectionTable(TableModel dm, TableColumnModel cm)
      {
        super(dm, cm);
        initialize();
      }

    /**
     * Create a table with the passed data, column model, and selection model.
     *
     * @param dm the data model
     * @param cm the column model
     * @param sm the selection model
     */
    public SingleSelectionTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
      {
        super(dm, cm, sm);
        initialize();
      }

    /**
     * If the header is selected (which it won't be under normal circumstances) then don't 
     * go into autosizing mode.
     */
    public void columnMarginChanged(ChangeEvent e)
      {
        // When auto-resize is off, the dragged column's width is fixed as its preferred width so
        // the resize sticks.
        TableColumn resizingColumn = (tableHeader == null) ? null : tableHeader.getResizingColumn();
        if ((resizingColumn != null) && (autoResizeMode == AUTO_RESIZE_OFF))
          {
            resizingColumn.setPreferredWidth(resizingColumn.getWidth());
          }

        // If we're editing, re-locate the editor too.
        if (isEditing() && getEditorComponent() != null)
          editorComp.setBounds(getCellRect(editingRow, editingColumn, false));

        // The editor is moved before the repaint so it stays over its cell when column widths
        // change.
        resizeAndRepaint();
      }

    /**
     * Is the table focus traversable. ie we have some rows.
     */
    public boolean isFocusTraversable()
      {
        // An empty table is skipped during focus traversal.
        return getRowCount() > 0;
      }

    /**
     * Handle table rows being moved.
     */
    public void tableChanged(TableModelEvent e)
      {
        // Are we moving row(s)? Event type 2 signals a row move.
        if ((e != null) && (e.getType() == 2))
          {
            // Get the current row and column selection.
            int row = getSelectedRow();
            // The column comes from the column selection anchor, so the current column survives
            // the row move.
            int column = getColumnModel().getSelectionModel().getAnchorSelectionIndex();

            // Work out the new selected row.
            int firstRow = e.getFirstRow();
            int lastRow = e.getLastRow();
            // Row-move handling treats firstRow as the source and lastRow as the destination. With
            // a row moved from 2 to 5, a selection at 4 shifts up to 3. With a row moved from 5 to
            // 2, a selection at 3 shifts down to 4. A selection at 2 itself follows the moved row
            // to 5.
            if (row > firstRow && row <= lastRow)
              --row;
            else
              {
                if (row >= lastRow && row < firstRow)
                  ++row;
                else
                  {
                    // Any other selected row, including -1, lies outside the moved range and keeps
                    // its index, so only the moved rows need repainting.
                    if (row == firstRow)
                      row = lastRow;
                    else
                      {
                        repaint();
                        return;
                      }
                  }
              }

            // If we're editing, move the editor to the new row.
            if (isEditing())
              {
                // editingRow is set directly so the open editor moves with its row instead of
                // being stopped and restarted.
                editingRow = row;
                if (getEditorComponent() != null)
                  editorComp.setBounds(getCellRect(editingRow, editingColumn, false));
              }

            // Set the selection.
            changeSelection(row, column, true, false);

            // Just repaint the affected rows.
            int startRow, endRow;
            // A move can run in either direction, so the bounds are ordered before the repaint.
            // Moving rows 5 and 2 repaints rows 2 to 5, which is four row heights.
            if (firstRow < lastRow)
              {
                startRow = firstRow;
                endRow = lastRow;
              }
            else
              {
                startRow = lastRow;
                endRow = firstRow;
              }
            repaint(0, startRow * getRowHeight(), getColumnModel().getTotalColumnWidth(),
                (endRow - startRow + 1) * getRowHeight());
          }
        else
          {
            // Every other model change goes to JTable, and the single-row selection is then kept
            // in step with the row count.
            super.tableChanged(e);

            // If there are no rows, clear the selection.
            if (getRowCount() == 0)
              getSelectionModel().clearSelection();

            // Else if there are rows but none selected, select the first one.
            if ((getSelectedRow() == -1) && (getRowCount() > 0))
              changeSelection(0, 0, true, false);
          }
      }

    /**
     * Ensure that the target cell is selected before we prepare to edit it.
     */
    public Component prepareEditor(TableCellEditor editor, int row, int column)
      {
        // First select the row, this also makes it current.
        changeSelection(row, column, true, true);
        // JTable gets the InvisiblePanel wrapper rather than the real editor, so the navigation
        // panels surround the editor. getRealEditorComponent unwraps it again.
        m_hiddenComponent.setEditorComponent(super.prepareEditor(editor, row, column));
        return m_hiddenComponent;
      }

    /**
     * Remove the current editor component.
     */
    public void removeEditor()
      {
        // If we've focus in the editor, we must return focus to the JTable before removing
        // the editor.
        if (SwingUtilities.findFocusOwner(m_hiddenComponent) != null)
          m_delayedEditorChange.delayedRemoveEditor();
        else
          removeEditorImpl();
      }

    /**
     * Remove the current editor component.
     */
    private final void removeEditorImpl()
      {
        m_hiddenComponent.removeEditorComponent();
        super.removeEditor();
      }

    /**
     * Do not allow more than one row to be selected.
     */
    public void changeSelection(int row, int column, boolean toggle, boolean extend)
      {
        // Always start a new selection but don't allow the requested extend to take effect.
        super.changeSelection(row, column, false, false);

        // Then process the requested un-select if that has been requested and extend the 
        // selection.
        if (toggle)
          super.changeSelection(row, column, true, true);
      }

    /**
     * Support mouse-press editing by tracking the press and release events and if 
     * the mouse is dragged, edit the cell when it has been pressed. Therefore, 
     * editing starts on mouse-up. If we moved off the editing cell somehow though, 
     * we fire a new press event.
     */
    public boolean editCellAt(int row, int column, EventObject e)
      {
        // If we have a mouse down, remember it as long as we're still on the same cell.
        if ((e instanceof MouseEvent) && ((MouseEvent) e).getID() == MouseEvent.MOUSE_PRESSED)
          {
            m_mouseTracker.setPressEvent((MouseEvent) e);
            addMouseListener(m_mouseTracker);
            addMouseMotionListener(m_mouseTracker);

            // Edit the sell, don't focus the editor, we'll take focus on mouse-up
            focusedEditCellAt(row, column, e, false);
            // Returning false means the press itself never reports editing. Focus moves to the
            // editor only on drag or release, through MouseTracker.
            return false;
          }
        else
          return focusedEditCellAt(row, column, e, true);
      }

    /**
     * Override so to take editor focus if it openned correctly.
     *  
     * @param row the target row 
     * @param column the target column 
     * @param e event to pass to the cell editor
     * @param focus should the new editor be given focus
     */
    private boolean focusedEditCellAt(int row, int column, EventObject e, boolean focus)
      {
        boolean ok = true;

        // If this isn't the currently editing cell, process it now.
        if (row != editingRow || column != editingColumn || editorComp == null)
          {
            // We must return focus to the JTable before editing the cell.
            if (SwingUtilities.findFocusOwner(m_hiddenComponent) != null)
              {
                m_delayedEditorChange.delayedEditCellAt(row, column, e, focus);
                ok = false;
              }
            else
              ok = focusedEditCellAtImpl(row, column, e);
          }

        // If the focus should be set and the table has it, transfer it to the editor
        // component.
        if (focus && hasFocus())
          focusEditor();

        return ok;
      }

    /**
     * Edit the cell and detach JTable's editor remover from the keyboard focus manager.
     *  
     * @param row the target row 
     * @param column the target column 
     * @param e event to pass to the cell editor
     * @return true if the cell is being edited
     */
    private final boolean focusedEditCellAtImpl(int row, int column, EventObject e)
      {
        // The editor is opened by JTable first; the focus listener is then unhooked so the editor
        // stays open when focus moves between the table and the hidden panel. Any reflection
        // failure is swallowed, so editing still works and only the unhooking is lost.
        boolean editing = super.editCellAt(row, column, e);
        try
          {
            // Remove JTable's editorRemover from the keyboard focus manager so that focus
            // changes don't remove the editor component.
            Field field = ((jTableClass != null) ? jTableClass
                : (jTableClass = classForName("javax.swing.JTable")))
                    .getDeclaredField("editorRemover");
            field.setAccessible(true);
            // A null value means JTable has registered no remover yet, so there is nothing to take
            // off the focus manager.
            PropertyChangeListener editorRemover = (PropertyChangeListener) field.get(this);
            if (editorRemover != null)
              {
                Class keyboardFocusManagerClass = Class
                    .forName("java.awt.KeyboardFocusManager");
                Object keyboardFocusManager = keyboardFocusManagerClass.getDeclaredMethod(
                    "getCurrentKeyboardFocusManager", null).invoke(null, null);
                keyboardFocusManagerClass.getDeclaredMethod(
                    "removePropertyChangeListener",
                    new Class[] { stringClass != null ? stringClass : (stringClass = classForName(
                        "java.lang.String")),
                        propertyChangeListenerClass != null ? propertyChangeListenerClass
                            : (propertyChangeListenerClass = classForName(
                                "java.beans.PropertyChangeListener")),

                    }).invoke(keyboardFocusManager, new Object[] { "focusOwner", editorRemover });
              }
          }
        catch (Exception ex)
          {
          }
        return editing;
      }

    /**
     * Move the focus to the editor.
     */
    private void focusEditor()
      {
        Component comp = getRealEditorComponent();
        if (comp != null)
          comp.requestFocus();
      }

    /**
     * Get the real editor component.
     * 
     * @return the real editor, or null of there isn't one
     */
    private Component getRealEditorComponent()
      {
        Component editor = getEditorComponent();
        if (editor != null)
          editor = ((InvisiblePanel) editor).getEditorComponent();
        return editor;
      }

    /**
     * Class.forName wrapper.
     */
    static Class classForName(String name)
      {
        try
          {
            return Class.forName(name);
          }
        catch (ClassNotFoundException ex)
          {
            // A missing core class is reported as an Error, so the caller's catch of Exception
            // does not swallow it.
            throw new NoClassDefFoundError(ex.getMessage());
          }
      }

    // INNER CLASS

    /**
     * Intercept up and down actions and ignore them if over a boundary.
     */
    class IgnoreMoveAction extends AbstractAction
      {
        /**
         * Is this for up?
         */
        boolean m_up;

        /**
         * The real action. 
         */
        Action m_action;

        /**
         * Create the movement ignore action.
         * 
         * @param up is this for up? otherwise it's down
         * @param action the real action to perform when appropriate
         */
        public IgnoreMoveAction(boolean up, Action action)
          {
            m_up = up;
            m_action = action;
          }

        /**
         * Over-riden so to selectively ignore the key depending on position and selection. 
         */
        public void actionPerformed(ActionEvent e)
          {
            // First we need to know how many rows there are.
            int rows = getRowCount();
            if (rows > 0)
              {
                // If we're up moving and the first row is selected or we're down moving and the last
                // row is selected, just ignore this action.
                if (m_up)
                  {
                    if (isRowSelected(0))
                      return;
                  }
                else if (isRowSelected(rows - 1))
                  return;

                // Defer to the actual action.
                m_action.actionPerformed(e);
              }
          }
      }

    /**
     * Forward actions to the editor if it has focus, otherwise navigate and ensure that focus 
     * is transferred at the correct time.
     */
    abstract class MoveAction extends AbstractAction
      {
        /**
         * The real action.
         */
        private final Action m_action;

        /**
         * Create the move action.
         * 
         * @param action the underlying action.
         */
        public MoveAction(Action action)
          {
            m_action = action;
          }

        /**
         * Move between columns, or pass the focus on from within the editor.
         */
        public void actionPerformed(ActionEvent e)
          {
            Component editor = SwingUtilities.findFocusOwner(getEditorComponent());
            // A NavigationPanel holding focus counts as being outside the editor, so column
            // navigation runs instead of focus transfer.
            if (editor == null || editor instanceof NavigationPanel)
              {
                // Are we at the end?
                int selectedColumn = getColumnModel().getSelectionModel()
                    .getAnchorSelectionIndex();
                boolean atEnd = atEnd(selectedColumn);

                // What to do next.
                ColumnAction columnAction;
                if (atEnd)
                  columnAction = new EndColumnAction();
                else
                  columnAction = new MidColumnAction(e);
                
                // If we have the focus we can do it now, otherwise we'll wait until we get the focus.
                if (hasFocus())
                  columnAction.doAction();
                else
                  {
                    // While the table waits for focus, the plain focus forwarder is swapped for
                    // this action so the two do not both run. ColumnAction.focusGained swaps them
                    // back.
                    removeFocusListener(m_focusForwarder);
                    addFocusListener(columnAction);
                    requestFocus();
                  }
              }
            else
              // We're in the editor, so just move the focus on.
              transferFocus(editor);
          }

        /**
         * Transfer the focus to the next focusable component. 
         * 
         * @param editor the component that currently has focus
         */
        protected abstract void transferFocus(Component editor);
        
        /**
         * Are we at the first or last column.
         * 
         * @param selectedColumn the current column
         * @return true if we are
         */
        protected abstract boolean atEnd(int selectedColumn);

        /**
         * Handler for when we are moving to a new column.
         */
        abstract class ColumnAction extends FocusAdapter
          {
            /**
             * Restore the focus listeners and perform the action.
             */
            public void focusGained(FocusEvent e)
              {
                SingleSelectionTable.this.removeFocusListener(this);
                addFocusListener(m_focusForwarder);
                doAction();
              }
            
            /**
             * Perform the action. 
             */
            public final void doAction()
              {
                // We need to stop the current editing and then apply the action and then restart
                // editing.
                boolean editing = isEditing();
                // Editing is stopped before the move and then restarted on the new anchor cell.
                // EndColumnAction returns false, so the restarted editor does not take focus back
                // from the component focus left for.
                if (editing)
                  getCellEditor().stopCellEditing();

                boolean isReediting = doSubAction();

                if (editing)
                  focusedEditCellAt(getSelectionModel().getAnchorSelectionIndex(),
                      getColumnModel().getSelectionModel().getAnchorSelectionIndex(), null,
                      isReediting);
              }

            /**
             * Perform the subaction. 
             * 
             * @return true if the editor should take the focus afterwards, false otherwise
             */
            protected abstract boolean doSubAction();
          }

        /**
         * Handler for when we are moving past the first or last column.
         */
        class EndColumnAction extends ColumnAction
          {
            /**
             * Here we're at the end so move the focus out of the table.
             */
            protected boolean doSubAction()
              {
                // Pass focus from the table, we're at an end so the editor won't take focus.
                transferFocus(SingleSelectionTable.this);
                return false;
              }
          }
        
        /**
         * Handler for when we are moving to a new column.
         */
        class MidColumnAction extends ColumnAction
          {
            /**
             * For the event to pass to the underlying action.
             */
            private final ActionEvent e;

            /**
             * Create the mid column action.
             * 
             * @param e the event
             */
            MidColumnAction(ActionEvent e)
              {
                this.e = e;
              }
            
            /**
             * Here we're not at an end so perform the underlying action and do re-edit.
             */
            protected boolean doSubAction()
              {
                m_action.actionPerformed(e);
                return true;
              }
          }
      }
    
    /**
     * Class that handles delayed edits and removes the focus listening appropriately afterwards.
     */
    private class DelayedEditorChange extends FocusAdapter
      {
        /**
         * Is there a pending edit?
         */
        private boolean m_pending;

        /**
         * The edit rows to be edited.
         */
        private int m_row;

        /**
         * The edit column to be edited. 
         */
        private int m_column;

        /**
         * The event to pass to the editor once it opens.
         */
        private EventObject m_e;

        /**
         * Should the editor take the focus when it successfully edits?
         */
        private boolean m_checkFocus;

        /**
         * True if we're re-editing the current cell, false if we're removing the editor.
         */
        private boolean m_doEdit;

        /**
         * Initialize the pending state.
         */
        private void initialize()
          {
            m_pending = false;
          }

        /**
         * Create the delayed editor change.
         */
        private DelayedEditorChange()
          {
            initialize();
          }

        /**
         * Perform the delayed action and disable the focus listener.
         */
        public void focusGained(FocusEvent e)
          {
            SingleSelectionTable.this.removeFocusListener(this);
            SingleSelectionTable.this.addFocusListener(m_focusForwarder);
            m_pending = false;

            if (m_doEdit)
              {
                focusedEditCellAtImpl(m_row, m_column, m_e);
                if (m_checkFocus)
                  focusEditor();
              }
            else
              removeEditorImpl();
          }

        /**
         * Request a re-editing of a new cell.
         */
        public void delayedEditCellAt(int row, int column, EventObject e, boolean checkForFocus)
          {
            // Don't let a pending mouse event be replaced by a request without an event.
            if (!m_pending || !(m_e instanceof MouseEvent) || e != null)
              {
                m_row = row;
                m_column = column;
                m_e = e;
                m_checkFocus = checkForFocus;
                m_doEdit = true;
                createDelayedOperation();
              }
          }
        
        /**
         * Request the removal of the editor.
         */
        public void delayedRemoveEditor()
          {
            // We won't bother with the editor either.
            m_doEdit = false;
            createDelayedOperation();
          }
        
        /**
         * Create the delayed change, if there isn't one already, and add a focus listener awaiting 
         * its action.
         */
        private void createDelayedOperation()
          {
            // Only one focus request is outstanding at a time. Later calls just update the
            // parameters the pending one will use.
            if (!m_pending)
              {
                m_pending = true;
                SingleSelectionTable.this.removeFocusListener(m_focusForwarder);
                addFocusListener(this);
                requestFocus();
              }
          }
      }
    
    /**
     * Class that tracks the mouse and allows editing on up events and creation of fake release
     * events.
     */
    private class MouseTracker extends MouseInputAdapter
      {
        /**
         * The press event.
         */
        private MouseEvent m_pressEvent;

        /**
         * Initialize the press event.
         */
        private void initialize()
          {
            m_pressEvent = null;
          }

        /**
         * Create the mouse tracker.
         */
        private MouseTracker()
          {
            initialize();
          }

        /**
         * Open the editor and then request focus and fire the press and release events.
         */
        public void mouseReleased(MouseEvent e)
          {
            // The mouse release is the end of the track.
            removeMouseListener(this);
            removeMouseMotionListener(this);
            if (m_pressEvent != null)
              {
                // Edit the cell.
                doEditCellAt(e);

                // Get the editor and focus it.
                Component editor = getRealEditorComponent();
                if (editor != null)
                  {
                    editor.requestFocus();
                    // The saved press and this release are replayed on the editor so it handles
                    // the click, for example to place a caret.
                    editor.dispatchEvent(SwingUtilities.convertMouseEvent(m_pressEvent
                        .getComponent(), m_pressEvent, editor));
                    editor.dispatchEvent(SwingUtilities.convertMouseEvent(e.getComponent(), e,
                        editor));
                  }
                m_pressEvent = null;
              }
          }

        /**
         * Open the editor. Note, that having an non-null press event implies that the src is us!
         */
        public void mouseDragged(MouseEvent e)
          {
            // If we have an active press event, edit the cell.
            if (m_pressEvent != null)
              doEditCellAt(e);
          }

        /**
         * Set the press event. It will be tracked until we get a release.
         */
        public void setPressEvent(MouseEvent pressEvent)
          {
            m_pressEvent = pressEvent;
          }

        /**
         * Edit the cell for the current row and column.
         */
        private void doEditCellAt(MouseEvent e)
          {
            // If we're over an unselected or non-editing cell, change the selection and edit the cell.
            int row = getSelectionModel().getAnchorSelectionIndex();
            int column = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            // Editing is opened only when the anchor cell differs from the one being edited. The
            // new press event stored below marks it as done, so a drag does not reopen it.
            if (row != getEditingRow() || column != getEditingColumn())
              {
                // First stop the old editor, since we're moving on now.
                TableCellEditor editor = getCellEditor();
                if (editor != null)
                  editor.cancelCellEditing();

                if (row != -1 && column != -1)
                  {
                    // Mark that we've edited this cell now to prevent this being executed again.
                    m_pressEvent = new MouseEvent(e.getComponent(), MouseEvent.MOUSE_PRESSED, e
                        .getWhen(), e.getModifiers(), e.getX(), e.getY(), e.getClickCount(), e
                        .isPopupTrigger());
                    focusedEditCellAt(row, column, m_pressEvent, false);
                  }
              }
          }
      }
    
    /**
     * Panel that is used as a holder for navigation and also has focus forwarded for unprocessed 
     * keystrokes.
     */
    private class InvisiblePanel extends JPanel implements FocusListener
      {
        /**
         * The blinked up editor component.
         */
        private Component m_component;

        /**
         * The previous column navigation component.
         */
        private JPanel m_previousComponent;
        
        /**
         * The next column navigation component.
         */
        private JPanel m_nextComponent;
        
        /**
         * Create the navigation components.
         */
        private void initialize()
          {
            m_previousComponent = new NavigationPanel("selectPreviousColumnCell");
            m_nextComponent = new NavigationPanel("selectNextColumnCell");            
          }

        public InvisiblePanel()
          {
            // Initialize the navigation to the underlying editor component.
            initialize();

            // Make this opaque and fill the space available.
            setOpaque(true);
            setLayout(new BorderLayout());
            
            // Add the two panels so one covers the entire panel but the other covers nothing but 
            // is located on the right.
            add(m_previousComponent, BorderLayout.CENTER);
            m_previousComponent.setLayout(new BorderLayout());
            m_previousComponent.add(m_nextComponent, BorderLayout.EAST);
            m_nextComponent.setPreferredSize(new Dimension(0, 0));
            
            // Transfer the focus into the editor if we gain the focus. It shouldn't really happen 
            // since we only get focus through the navigation panels.
            addFocusListener(this);
          }

        /**
         * Set the editor component.
         * 
         * @param component the underlying component
         */
        public void setEditorComponent(Component component)
          {
            if (m_component != null)
              removeEditorComponent();

            m_component = component;
            // The editor is inserted at index 0 so it comes before the next-panel in the child
            // order.
            m_previousComponent.add(m_component, BorderLayout.CENTER, 0);
            if (m_component instanceof JComponent)
              ((JComponent) m_component).setNextFocusableComponent(null);
          }

        /**
         * Get the underlying component.
         */
        public Component getEditorComponent()
          {
            return m_component;
          }

        /**
         * Removed the editor component.
         */
        public void removeEditorComponent()
          {
            if (m_component != null)
              {
                m_previousComponent.remove(m_component);
                m_component = null;
              }
          }

        /**
         * Process unprocessed keystrokes using the CellUtils method.
         */
        protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition,
            boolean pressed)
          {
            return CellUtils.processKeyBinding(getEditorComponent(), ks, e, condition, pressed);
          }

        /**
         * Can we get focus, do we have an editor?
         */
        public boolean isFocusTraversable()
          {
            return m_component != null;
          }

        /**
         * If the user didn't click on the editor component (determined by fired mouse pressed events
         * on the editor) then we must have mode focus with some sort of key press so forward this 
         * focus to the editor component. 
         */
        public void focusGained(FocusEvent event)
          {
            // Focus landing on the wrapper is sent into the editor. This assumes an editor is set,
            // which isFocusTraversable requires.
            m_component.requestFocus();
          }
        
        /**
         * Do nothing here, if the focus goes away it will never to return.
         */
        public void focusLost(FocusEvent event)
          {}
      }
    
    /**
     * Panel that is used to forward focus to the appropriate navigation action.
     */
    private class NavigationPanel extends JPanel implements FocusListener
      {
        /**
         * The action to perform when focus is gained.
         */
        private String m_actionKey;
        
        /**
         * All we know is the action key which will be fired if we get focus.
         * 
         * @param actionKey an action key
         */
        public NavigationPanel(String actionKey)
          {
            m_actionKey = actionKey;
            addFocusListener(this);
          }

        /**
         * We're always focus traversable.
         */
        public boolean isFocusTraversable()
          {
            return true;
          }

        /**
         * Perform the table's action.
         */
        public void focusGained(FocusEvent e)
          {
            SingleSelectionTable.this.getActionMap().get(m_actionKey).actionPerformed(new ActionEvent(SingleSelectionTable.this, 0, m_actionKey));
          }

        /**
         * Nothing to do here.
         */
        public void focusLost(FocusEvent e)
          {}
      }
  }
