/*
 * Sorts an int array in place into ascending order, comparing each slot with every later one and
 * swapping whenever the earlier value is larger.
 */
package oracle.bm.util;

/**
 * @hidden
 *
 */
public class Sorter {
  public static final void sort(int[] entries) {
    int a;
    int b;

    for (a = 0; a < entries.length; a++) {
      for (b = a + 1; b < entries.length; b++) {
        if (entries[a] > entries[b]) {
          swap(entries, a, b);
        }
      }
    }
  }

  private static final void swap(int[] entries, int a, int b) {
    int swap = entries[a];
    entries[a] = entries[b];
    entries[b] = swap;
  }
}
