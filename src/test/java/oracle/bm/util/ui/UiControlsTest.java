/*
 * Exercises the larger controls: a tool button that runs whichever menu item was chosen last, icon
 * buttons fed from resources, text controls that show a placeholder while in multi state,
 * action-backed menu items named from a resource bundle, the system font, and the tri-state check
 * box under several look-and-feels. The multi-state edit runs on the event thread, and
 * DialogPresser answers its modal question from another thread. The tri-state check swaps the
 * global look and feel and restores it in finally, because UIManager settings last beyond the
 * test.
 */
package oracle.bm.util.ui;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Function;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import oracle.bm.util.CollectionsTest;
import oracle.bm.util.DialogPresser;
import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.bm.util.ResourcePicker;
import oracle.bm.util.ui.plaf.metal.MetalTriStateCheckBoxUI;
import oracle.bm.util.ui.plaf.motif.MotifTriStateCheckBoxUI;
import oracle.bm.util.ui.plaf.plastic.PlasticTriStateCheckBoxUI;
import oracle.bm.util.ui.plaf.plastic.PlasticXPTriStateCheckBoxUI;
import oracle.bm.util.ui.plaf.windows.WindowsTriStateCheckBoxUI;
import oracle.bm.util.ui.table.CellUtils;
import oracle.ide.controls.ToggleAction;
import oracle.ide.resource.IdeIcons;

import org.junit.Test;

public class UiControlsTest
{
  @Test
  public void compositeButtonRunsTheActiveItem()
  {
    final StringBuffer ran = new StringBuffer();
    CompositeToolButton button = new CompositeToolButton();
    // The real button is disabled while there are no items and becomes enabled once items are
    // added.
    assertFalse(button.getRealButton().isEnabled());
    JMenuItem[] items = { new JMenuItem("A"), new JMenuItem("B") };
    for (int i = 0; i < items.length; i++) {
      final String name = items[i].getText();
      items[i].setName(name);
      items[i].addActionListener(e -> ran.append(name));
      button.addCompositeItem(items[i]);
    }
    assertTrue(button.getRealButton().isEnabled());
    // The first click runs A, the initial active item; clicking B makes it active and runs it, and
    // the next button click runs B again, giving "ABB".
    button.getRealButton().doClick();
    items[1].doClick();
    assertEquals("B", button.getRealButton().getName());
    button.getRealButton().doClick();
    assertEquals("ABB", ran.toString());
    items[1].setEnabled(false);
    // Disabling the active item disables the real button as well.
    assertFalse(button.getRealButton().isEnabled());
  }

  @Test
  public void iconicButtonsTakeIconAndTooltipFromResources()
  {
    LOVButton lov = new LOVButton();
    assertEquals("List of Values", lov.getToolTipText());
    assertEquals(16, lov.getIcon().getIconWidth());
    // An iconic button shows no text even when its action has a name.
    assertNull(new IconicButton(new AbstractAction("Go") {
      public void actionPerformed(ActionEvent e) { }
    }).getText());
  }

  @Test
  public void multiCapableControlsShowTheMultiTextUntilEdited() throws Exception
  {
    MultiCapable[] controls = { new MultiCapableTextField(), new MultiCapableTextArea() };
    for (int i = 0; i < controls.length; i++) {
      javax.swing.text.JTextComponent text = (javax.swing.text.JTextComponent) controls[i];
      controls[i].setMultiText("<various>");
      controls[i].setMultiState(true);
      assertTrue(controls[i].isMultiState());
      assertEquals("<various>", text.getText());
      text.setText("one");
      assertFalse(controls[i].isMultiState());
    }

    // editing in multi state asks; No restores the multi text
    final MultiCapableTextField field = (MultiCapableTextField) controls[0];
    field.setMultiState(true);
    field.setWarningQuestion("Replace the values?");
    // The thread from DialogPresser.press is expected to answer the question with No;
    // invokeAndWait returns only after the edit and its modal dialog have finished.
    Thread presser = DialogPresser.press("No");
    SwingUtilities.invokeAndWait(() -> field.replaceSelection("x"));
    presser.join();
    // An empty invokeAndWait flushes events queued during the edit before the text is read.
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(field.isMultiState());
    assertEquals("<various>", field.getText());
  }

  @Test
  public void menuItemsFollowActionsAndResourceNames()
  {
    ObmCheckBoxMenuItem check = new ObmCheckBoxMenuItem("check", true);
    assertTrue(check.isSelected());
    ((ToggleAction) check.getAction()).setState(false);
    assertFalse(check.isSelected());
    ObmRadioButtonMenuItem radio = new ObmRadioButtonMenuItem("radio");
    assertEquals(Boolean.TRUE, radio.getAction().getValue("Radio"));
    assertSame(IdeIcons.getIcon(0), new ObmMenu("sub").getIcon());

    ObmPopupMenu popup = new ObmPopupMenu("pop");
    final int[] cuts = new int[1];
    JMenuItem cut = popup.add(new AbstractAction("cut") {
      public void actionPerformed(ActionEvent e) { cuts[0]++; }
    });
    popup.add(check);
    // Keys take the form popup name, item name, property, and the mnemonic "t" comes out as
    // upper-case T.
    new ResourcePicker(CollectionsTest.bundle(new Object[][] {
      { "pop.cut.text", "Cut" }, { "pop.cut.mnemonic", "t" }, { "pop.check.text", "Check" } })).fillComponent(popup);
    assertEquals("cut", cut.getName());
    assertEquals("Cut", cut.getText());
    assertEquals('T', cut.getMnemonic());
    assertEquals("Check", check.getText());
    cut.doClick();
    assertEquals(1, cuts[0]);
  }

  @Test
  public void systemFontIsTheDefaultOffWindows()
  {
    // This expectation holds off Windows, so the result depends on the host platform.
    assertEquals("SansSerif", SystemFont.getInstance().getSystemFontName());
  }

  @Test
  public void triStateBoxPaintsMixedApartFromSelected() throws Exception
  {
    LookAndFeel old = UIManager.getLookAndFeel();
    try {
      TriStateCheckBox box = new TriStateCheckBox("Mixed", TriStateModel.BOTH_STATE);
      assertTrue(box.getUI() instanceof MetalTriStateCheckBoxUI);
      assertDifferent(box);

      assertDifferentUnder(new MotifLookAndFeel(), MotifTriStateCheckBoxUI::createUI);
      assertDifferentUnder(new PlasticLookAndFeel(), PlasticTriStateCheckBoxUI::createUI);
      assertDifferentUnder(new WindowsLookAndFeel(), WindowsTriStateCheckBoxUI::createUI);
      assertDifferentUnder(new OracleLookAndFeel(), PlasticXPTriStateCheckBoxUI::createUI);
      // the table cell check box takes the plain UI under this look and feel
      assertSame(BasicCheckBoxUI.class, CellUtils.initCheckBox(new JCheckBox()).getUI().getClass());
    } finally {
      UIManager.setLookAndFeel(old);
    }
  }

  private static void assertDifferentUnder(LookAndFeel lnf, Function<JComponent, ComponentUI> ui) throws Exception
  {
    UIManager.setLookAndFeel(lnf);
    TriStateCheckBox box = new TriStateCheckBox("Mixed");
    // createUI receives the box and its result is installed by hand, so the check does not depend
    // on UIManager choosing the tri-state UI.
    box.setUI((ButtonUI) ui.apply(box));
    assertDifferent(box);
  }

  private static void assertDifferent(TriStateCheckBox box)
  {
    // Selected is painted first as the reference, and both mixed and unselected must differ from
    // it in at least one pixel.
    box.setState(TriStateModel.SELECTED_STATE);
    int[] selected = paint(box);
    box.setState(TriStateModel.BOTH_STATE);
    assertSame(TriStateModel.BOTH_STATE, box.getState());
    assertFalse(Arrays.equals(selected, paint(box)));
    box.setState(TriStateModel.UNSELECTED_STATE);
    assertFalse(Arrays.equals(selected, paint(box)));
  }

  private static int[] paint(JComponent c)
  {
    // The component is sized to its preferred size first, because a new component has zero size
    // and a BufferedImage cannot be created with zero width or height.
    c.setSize(c.getPreferredSize());
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    return image.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
  }
}
