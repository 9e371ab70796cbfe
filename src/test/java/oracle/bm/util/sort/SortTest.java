/*
 * Sorts an int array that holds a negative value and a duplicate with Sorter.sort, then sorts a
 * second array through HeapSort. HeapSort touches the data only through the compare, swap and size
 * callbacks of CmpAndSwap, which all work by index.
 */
package oracle.bm.util.sort;

import static org.junit.Assert.*;

import oracle.bm.util.Sorter;

import org.junit.Test;

public class SortTest
{
  @Test
  public void sorterAndHeapSortOrderAscending()
  {
    int[] a = { 5, -1, 3, 3, 0 };
    Sorter.sort(a);
    assertArrayEquals(new int[] { -1, 0, 3, 3, 5 }, a);

    final int[] b = { 9, 4, 7, 1, 8, 2, 2 };
    new HeapSort().sort(new CmpAndSwap() {
      public void swap(int i, int j) { int t = b[i]; b[i] = b[j]; b[j] = t; }
      public boolean lessThan(int i, int j) { return b[i] < b[j]; }
      public int size() { return b.length; }
    });
    assertArrayEquals(new int[] { 1, 2, 2, 4, 7, 8, 9 }, b);
  }
}
