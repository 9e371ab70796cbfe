/*
 * Checks several small Swing helpers one by one: a panel that passes its enabled state to its
 * children, a length-limited document, a tri-state button model, a lazily populated tree node, an
 * icon cell renderer, a combined icon, a cell editor that refuses editing, a demo window and a
 * painted graph. Each test builds its own components.
 */
package oracle.bm.util.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.tree.TreeNode;

import oracle.bm.util.ui.lazytree.LazyNode;
import oracle.bm.util.ui.table.AntiCellEditor;

import org.junit.Test;

public class ControlsTest
{
  @Test
  public void enablingPanelLimitedDocumentAndTriStateModel() throws Exception
  {
    EnablingJPanel panel = new EnablingJPanel();
    JButton child = new JButton();
    panel.add(child);
    panel.setEnabled(false);
    assertFalse(child.isEnabled());

    LimitedLengthDocument doc = new LimitedLengthDocument(5);
    doc.insertString(0, "abc", null);
    // Inserting xyz would take the length from 3 to 6, past the limit of 5, so it is expected to
    // be dropped whole; de then brings the length to exactly 5.
    doc.insertString(3, "xyz", null);
    doc.insertString(3, "de", null);
    assertEquals("abcde", doc.getText(0, doc.getLength()));

    TriStateModel model = new TriStateModel();
    model.setState(TriStateModel.BOTH_STATE);
    assertTrue(model.isSelected());
    assertSame(TriStateModel.BOTH_STATE, model.getState());
    // Deselecting from the mixed state leads to unselected, not back to selected.
    model.setSelected(false);
    assertSame(TriStateModel.UNSELECTED_STATE, model.getState());
  }

  @Test
  public void lazyNodeRetriesAFailedPopulate()
  {
    final int[] calls = new int[1];
    LazyNode node = new LazyNode() {
      // populate fails on its first call and succeeds on its second, so the node must retry
      // instead of keeping the failed attempt.
      public boolean populate() { return ++calls[0] > 1; }
      public TreeNode getParent() { return null; }
      public int getIndex(TreeNode n) { return -1; }
      public boolean getAllowsChildren() { return true; }
      public java.util.Enumeration children() { return null; }
    };
    // isLeaf on an unpopulated node answers false without calling populate; only getChildCount
    // triggers it.
    assertFalse(node.isLeaf());
    assertEquals(0, calls[0]);
    node.getChildCount();
    assertFalse(node.isPopulated());
    node.getChildCount();
    assertTrue(node.isPopulated());
    assertTrue(node.isLeaf());
    assertEquals(2, calls[0]);
  }

  @Test
  public void renderersIconsAndTables()
  {
    JTable table = new JTable(new Object[][] { { "a" } }, new Object[] { "c" });
    ImageIcon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
    IconTableCellRenderer renderer = new IconTableCellRenderer();
    JLabel label = (JLabel) renderer.getTableCellRendererComponent(table, icon, false, false, 0, 0);
    assertSame(icon, label.getIcon());
    assertEquals("", label.getText());
    assertNull(((JLabel) renderer.getTableCellRendererComponent(table, "a", false, false, 0, 0)).getIcon());

    MultipleImageIcon both = new MultipleImageIcon(
      new ImageIcon(new BufferedImage(4, 9, BufferedImage.TYPE_INT_ARGB)),
      new ImageIcon(new BufferedImage(7, 2, BufferedImage.TYPE_INT_ARGB)));
    // The combined icon takes the larger width (7 over 4) and the larger height (9 over 2).
    assertEquals(7, both.getIconWidth());
    assertEquals(9, both.getIconHeight());

    table.getColumnModel().getColumn(0).setCellEditor(new AntiCellEditor());
    assertFalse(table.editCellAt(0, 0));

    assertEquals(IndentedConstraints.DEFAULT_INDENT, new IndentedConstraints(0, 1).insets.left);
  }

  @Test
  public void toggleDemoShowsAToggle()
  {
    RolloverJToggle.main(new String[0]);
    java.awt.Frame[] frames = java.awt.Frame.getFrames();
    // The demo's window is taken to be the last frame that AWT lists.
    javax.swing.JFrame demo = (javax.swing.JFrame) frames[frames.length - 1];
    assertTrue(demo.getContentPane().getComponent(1) instanceof RolloverJToggle);
    demo.dispose();
  }

  @Test
  public void simpleGraphFillsItsOwnArea()
  {
    SimpleGraph graph = new SimpleGraph(10);
    graph.setBounds(50, 50, 100, 100);
    graph.addError(1f);
    graph.addError(3f);
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    graph.paint(g);
    g.dispose();
    // The bounds start at 50,50, but paint draws in the component's own coordinates: pixel 1,1 of
    // the image is expected to be white background and the point at x 5, y 50 green.
    assertEquals(Color.white.getRGB(), image.getRGB(1, 1));
    assertEquals(Color.green.getRGB(), image.getRGB(5, 50));
  }
}
