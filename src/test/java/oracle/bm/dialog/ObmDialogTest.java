/*
 * Drives ObmDialog end to end with real dialogs: each test starts a presser thread through
 * DialogPresser, which inspects the open dialog and presses a button while the test thread blocks
 * in showDialog. The checks cover the return value (the edited object on OK, null on Cancel or a
 * failed copy-down), when transfers copy up, validate and copy down, how a throwing transfer
 * affects the others, and the MergeCloneable path that edits a clone. Item is the edited object,
 * and NamePanel binds its name to one text field; FailingPanel puts a throwing transfer ahead of
 * that binding. All panels take their texts from s_picker.
 */
package oracle.bm.dialog;

import static org.junit.Assert.*;

import java.awt.Dialog;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bm.dialog.transfer.Transfer;
import oracle.bm.util.CollectionsTest;
import oracle.bm.util.DialogPresser;
import oracle.bm.util.MergeCloneable;
import oracle.bm.util.ResourcePicker;

import org.junit.Test;

public class ObmDialogTest
{
  /**
   * Clone and copy give the MergeCloneable path a separate object to edit and a way to write it
   * back; the merge test sees the original unchanged after Cancel and renamed after OK.
   */
  static class Item implements MergeCloneable
  {
    String m_name;
    Item(String name) { m_name = name; }
    public Object clone() { return new Item(m_name); }
    public void copy(Object other) { m_name = ((Item) other).m_name; }
  }

  static class NamePanel extends ObmDialogPanel
  {
    final JTextField m_field = new JTextField(10);
    /**
     * Counts copy-ups, so a test can tell that each showing copies the data up again.
     */
    int m_copiesUp;

    NamePanel(ResourcePicker picker)
    {
      super("item", picker);
    }

    protected void initPanel()
    {
      add(m_field);
      registerTransfer(new Transfer() {
        public void copyUp(Object data) { m_copiesUp++; m_field.setText(((Item) data).m_name); }
        // An empty field is refused, which assertOkIsRefused uses to keep the dialog open.
        public boolean validate() { return m_field.getText().length() > 0; }
        public void copyDown(Object data) { ((Item) data).m_name = m_field.getText(); }
      });
    }
  }

  /** A name panel whose first transfer throws from the step named. */
  static class FailingPanel extends NamePanel
  {
    final String m_failing;

    FailingPanel(String failing)
    {
      super(s_picker);
      m_failing = failing;
    }

    protected void initPanel()
    {
      // Registered before super.initPanel, so the throwing transfer is the first one the panel
      // holds.
      registerTransfer(new Transfer() {
        public void copyUp(Object data) { failAt("copyUp"); }
        public boolean validate() { failAt("validate"); return true; }
        public void copyDown(Object data) { failAt("copyDown"); }
        // Throws only from the step the test named; the other steps pass, so each test isolates
        // one failure.
        void failAt(String step) { if (step.equals(m_failing)) throw new IllegalStateException(step); }
      });
      super.initPanel();
    }
  }

  /**
   * The panel named item takes its title from item.title, and the text panel named note takes its
   * text from note.Message.text; the tests assert both texts.
   */
  private static final ResourcePicker s_picker = new ResourcePicker(CollectionsTest.bundle(new Object[][] {
    { "item.title", "Edit Item" }, { "note.Message.text", "Read me" } }));

  private static ObmDialog dialog(ObmDialogPanel panel)
  {
    ObmDialog dialog = new ObmDialog(null);
    dialog.setMainPanel(panel);
    dialog.setResourcePicker(s_picker);
    return dialog;
  }

  /** Types text into the panel's field, then presses the button. */
  private static Thread type(final NamePanel panel, final String text, String button, final String[] seen)
  {
    return DialogPresser.press(button, new DialogPresser.Inspector() {
      public void inspect(Dialog d) {
        seen[0] = d.getTitle();
        seen[1] = panel.m_field.getText();
        panel.m_field.setText(text);
      }
    });
  }

  /**
   * The timeout fails a test whose dialog is never closed, instead of letting it hang.
   */
  @Test(timeout = 30000)
  public void okCopiesDownCancelLeavesTheObject() throws Exception
  {
    NamePanel panel = new NamePanel(s_picker);
    ObmDialog dialog = dialog(panel);
    Item item = new Item("old");
    String[] seen = new String[2];
    Thread presser = type(panel, "new", "OK", seen);
    // The cast picks the plain Object overload, since Item is also MergeCloneable; OK returns the
    // very object that was edited.
    assertSame(item, dialog.showDialog((Object) item));
    presser.join();
    assertEquals("Edit Item", seen[0]);
    // The field showed the old name, so the data was copied up before the presser looked.
    assertEquals("old", seen[1]);
    assertEquals("new", item.m_name);
    assertTrue(dialog.isValid());

    presser = type(panel, "other", "Cancel", seen);
    assertNull(dialog.showDialog((Object) item));
    presser.join();
    assertEquals("new", seen[1]);
    assertEquals("new", item.m_name);
    // the second showing did not build the panel again
    assertEquals(1, panel.getComponentCount());
    // One copy-up per showing, although the panel was built only once.
    assertEquals(2, panel.m_copiesUp);
  }

  @Test(timeout = 30000)
  public void invalidTransferKeepsTheDialogOpen() throws Exception
  {
    assertOkIsRefused(new NamePanel(s_picker), "");
    // Here the text is valid, so only the throwing validate can refuse OK.
    assertOkIsRefused(new FailingPanel("validate"), "new");
  }

  /** Types the text, presses OK, sees the dialog still open, and cancels it. */
  private static void assertOkIsRefused(NamePanel panel, String text) throws Exception
  {
    Item item = new Item("old");
    final String[] seen = new String[2];
    final boolean[] stillOpen = new boolean[1];
    final Thread first = type(panel, text, "OK", seen);
    // Waits for the OK press to finish, then records whether the dialog is still showing before
    // cancelling it.
    Thread second = new Thread() {
      public void run() {
        try {
          first.join();
          DialogPresser.press("Cancel", new DialogPresser.Inspector() {
            public void inspect(Dialog d) { stillOpen[0] = d.isShowing(); }
          }).join();
        } catch (InterruptedException e) {
        }
      }
    };
    second.start();
    assertNull(dialog(panel).showDialog((Object) item));
    second.join();
    assertTrue(stillOpen[0]);
    assertEquals("old", item.m_name);
  }

  @Test(timeout = 30000)
  public void failingTransferSparesTheOthers() throws Exception
  {
    // a failed copy-up still copies the later transfers up
    Item item = new Item("old");
    String[] seen = new String[2];
    NamePanel panel = new FailingPanel("copyUp");
    Thread presser = type(panel, "new", "OK", seen);
    assertSame(item, dialog(panel).showDialog((Object) item));
    presser.join();
    // The name transfer still copied up the old name, although the transfer before it threw.
    assertEquals("old", seen[1]);
    // a failed copy-down is no OK
    panel = new FailingPanel("copyDown");
    ObmDialog dialog = dialog(panel);
    presser = type(panel, "other", "OK", seen);
    assertNull(dialog.showDialog((Object) item));
    presser.join();
    // A dialog whose copy-down threw reports itself as not valid, unlike the successful OK in the
    // first test.
    assertFalse(dialog.isValid());
  }

  @Test(timeout = 30000)
  public void mergeCloneableEditsACloneAndMergesOnOk() throws Exception
  {
    NamePanel panel = new NamePanel(s_picker);
    ObmDialog dialog = dialog(panel);
    Item item = new Item("old");
    String[] seen = new String[2];
    Thread presser = type(panel, "merged", "Cancel", seen);
    assertNull(dialog.showDialog((MergeCloneable) item));
    presser.join();
    assertEquals("old", item.m_name);
    presser = type(panel, "merged", "OK", seen);
    assertSame(item, dialog.showDialog((MergeCloneable) item));
    presser.join();
    assertEquals("merged", item.m_name);
  }

  @Test(timeout = 30000)
  public void textPanelShowsItsResourceText() throws Exception
  {
    final String[] shown = new String[1];
    Thread presser = DialogPresser.press("OK", new DialogPresser.Inspector() {
      public void inspect(Dialog d) { shown[0] = DialogPresser.find(d, JTextArea.class).getText(); }
    });
    // OK on a text panel returns a non-null result for a plain object.
    assertNotNull(dialog(new ObmTextPanel("note", s_picker)).showDialog(new Object()));
    presser.join();
    assertEquals("Read me", shown[0]);
  }
}
