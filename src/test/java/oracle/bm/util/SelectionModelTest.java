/*
 * Checks that LimitedSelectionModel keeps one selected index and notifies change listeners. It
 * refuses indexes beyond a set maximum and asks an optional veto before it changes the selection.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class SelectionModelTest
{
  @Test
  public void selectsWithinTheMaximumUnlessVetoed()
  {
    LimitedSelectionModel free = new LimitedSelectionModel();
    final int[] changes = new int[1];
    free.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) { changes[0]++; }
    });
    // A single selection fires exactly one change event.
    free.setSelectedIndex(4);
    assertEquals(4, free.getSelectedIndex());
    assertTrue(free.isSelected());
    assertEquals(1, changes[0]);
    free.setMaxSelection(2);
    // With the maximum at 2, index 3 is refused and the earlier 4 stays selected, so the limit is
    // checked only against a new index.
    free.setSelectedIndex(3);
    assertEquals(4, free.getSelectedIndex());
    free.clearSelection();
    assertFalse(free.isSelected());

    LimitedSelectionModel vetoed = new LimitedSelectionModel(new LimitedSelectionModel.SelectionChangeVeto() {
      // The veto refuses moves to index 1, so the selection stays at 2, while clearSelection still
      // works with the veto in place.
      public boolean canChangeSelection(int from, int to) { return to != 1; }
    });
    vetoed.setSelectedIndex(2);
    vetoed.setSelectedIndex(1);
    assertEquals(2, vetoed.getSelectedIndex());
    vetoed.clearSelection();
    assertFalse(vetoed.isSelected());
  }
}
