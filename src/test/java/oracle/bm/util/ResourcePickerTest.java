/*
 * Checks that ResourcePicker fills Swing components from a bundle by keys built from component
 * names. It also checks that the picker resolves "@>" references, formats messages and lists its
 * keys, and that getPicker shares one picker per package. A key joins the names of the parents and
 * the component with dots and ends in a property such as text, mnemonic or tooltip.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.util.MissingResourceException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bm.util.alert.CWExceptionData;

import org.junit.Test;

public class ResourcePickerTest
{
  /**
   * The name becomes the component's part of the resource key, and the button is returned so it
   * can be built inline.
   */
  private static JButton named(JButton b, String name)
  {
    b.setName(name);
    return b;
  }

  @Test
  public void fillsNamedComponentsFromTheBundle()
  {
    // "@>common.tip" is a reference, resolved to the value stored under common.tip. The list keys
    // run from 0, and since "dlg.list.2" is absent the list stops at two items and "d" is never
    // read. The table keys give column headers.
    ResourcePicker picker = new ResourcePicker(CollectionsTest.bundle(new Object[][] {
      { "dlg.ok.text", "Okay" }, { "dlg.ok.mnemonic", "O" }, { "dlg.ok.tooltip", "@>common.tip" },
      { "common.tip", "Press it" }, { "dlg.list.0", "a" }, { "dlg.list.1", "b" }, { "dlg.list.3", "d" },
      { "note.text", "A longer note" }, { "name.text", "Name:" }, { "msg", "Saved {0} files" },
      { "dlg.table.0", "First" }, { "dlg.table.1", "Last" },
      { "dlg.null.layeredPane.null.contentPane.ok.text", "Okay" } }));
    JPanel panel = new JPanel();
    panel.setName("dlg");
    JButton ok = named(new JButton(), "ok");
    JButton cancel = named(new JButton(), "cancel");
    JList list = new JList();
    list.setName("list");
    MultiLineLabel note = new MultiLineLabel();
    note.setName("note");
    JLabel label = new JLabel();
    label.setName("name");
    JTable table = new JTable(new Object[][] { { "Ada", "Lovelace" } }, new Object[] { "a", "b" });
    table.setName("table");
    panel.add(ok);
    panel.add(cancel);
    panel.add(list);
    panel.add(note);
    panel.add(label);
    panel.add(table);
    picker.start(panel);

    assertEquals("Okay", ok.getText());
    assertEquals('O', ok.getMnemonic());
    assertEquals("Press it", ok.getToolTipText());
    // With no key for cancel, its text is "!NLS " followed by the short key.
    assertEquals("!NLS cancel.text", cancel.getText());
    assertEquals(2, list.getModel().getSize());
    // the child's key without the parent prefix
    assertEquals("A longer note", note.getText());
    assertEquals("Name:", label.getText());
    // The bundle sets only the header, so the cell data given to the table stays as it was.
    assertEquals("Last", table.getColumnModel().getColumn(1).getHeaderValue());
    assertEquals("Lovelace", table.getValueAt(0, 1));

    // a dialog's menu bar does not change the keys of its other children
    javax.swing.JDialog dialog = new javax.swing.JDialog();
    // The button in the content pane is keyed through the root-pane containers between dialog and
    // button, with unnamed ones written as "null", which matches the last bundle entry.
    dialog.setName("dlg");
    dialog.setJMenuBar(new javax.swing.JMenuBar());
    JButton okay = named(new JButton(), "ok");
    dialog.getContentPane().add(okay);
    picker.start(dialog);
    assertEquals("Okay", okay.getText());
    dialog.dispose();
    // the fallback key is the buffer past the prefix
    assertEquals("A longer note", picker.getStringResource("dialog.", new StringBuffer("dialog.note"), "text"));

    // "{0}" is filled with 3. "OK.text" is not in this bundle yet still resolves to "OK", and
    // getKeys lists it along with the bundle keys and without duplicates.
    assertEquals("Saved 3 files", picker.getString("msg", new Integer(3)));
    assertEquals("OK", picker.getString("OK.text"));
    java.util.List keys = java.util.Collections.list(picker.getKeys());
    assertTrue(keys.contains("dlg.ok.text") && keys.contains("OK.text"));
    assertEquals(keys.size(), new java.util.HashSet(keys).size());
    try {
      picker.getString("missing");
      fail();
    } catch (MissingResourceException e) {
    }
  }

  @Test
  public void onePickerPerPackage()
  {
    // Asking by class or by an instance of that class gives the same picker, backed by that
    // package's bundle. A package with no bundle makes getPicker throw MissingResourceException.
    ResourcePicker picker = ResourcePicker.getPicker(CWExceptionData.class);
    assertSame(picker, ResourcePicker.getPicker(new CWExceptionData()));
    assertEquals("Show Details", picker.getString("ShowButton.text"));
    try {
      ResourcePicker.getPicker(ResourcePickerTest.class);
      fail();
    } catch (MissingResourceException e) {
    }
  }
}
