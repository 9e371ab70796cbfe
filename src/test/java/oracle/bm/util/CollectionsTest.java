/*
 * Exercises a bounded history, a stack of iterators, a map holding several distinct values per
 * key, and a resource bundle that merges others. Each test builds its object, feeds it a fixed
 * sequence and checks the contents and their order afterwards. The static bundle helper wraps a
 * key/value array as a ListResourceBundle and is reused by other tests in the package.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;

import org.junit.Test;

/** History, IteratorStack, MultiValuedMap and MultiplexResourceBundle. */
public class CollectionsTest
{
  @Test
  public void historyKeepsTheNewestAndOverwritesTheOldest()
  {
    // With capacity 3, adding A to D drops A; index 0 is the newest entry, so get(0) is D and
    // get(2) is B.
    History h = new History(3);
    assertTrue(h.isEmpty());
    h.add("A"); h.add("B"); h.add("C"); h.add("D");
    assertTrue(h.isFull());
    assertEquals("D", h.get(0));
    assertEquals("B", h.get(2));
    // remove takes the newest entry, leaving C at index 0 followed by B.
    assertEquals("D", h.remove());
    assertEquals(2, h.size());
    assertEquals("C", h.get(0));
  }

  @Test
  public void iteratorStackDrainsTheLastPushedFirst()
  {
    IteratorStack is = new IteratorStack();
    is.push(Arrays.asList("X1", "X2").iterator());
    is.push(Arrays.asList().iterator());
    // The last pushed iterator is drained first and the empty one is passed over, which gives "1 2
    // X1 X2 ".
    is.push(Arrays.asList("1", "2").iterator());
    StringBuffer sb = new StringBuffer();
    while (is.hasNext())
      sb.append(is.next()).append(' ');
    assertEquals("1 2 X1 X2 ", sb.toString());
    // remove after the last element of one iterator removes that element
    java.util.List first = new java.util.ArrayList(Arrays.asList("1", "2"));
    java.util.List second = new java.util.ArrayList(Arrays.asList("X1"));
    IteratorStack removing = new IteratorStack();
    removing.push(second.iterator());
    removing.push(first.iterator());
    removing.next();
    removing.next();
    // After two next calls the current iterator is first, exhausted but still on top, so remove
    // deletes "2" from first and leaves second untouched.
    removing.remove();
    assertEquals(Arrays.asList("1"), first);
    assertEquals(Arrays.asList("X1"), second);
    try {
      // is was fully drained above, so one more next must throw NoSuchElementException.
      is.next();
      fail();
    } catch (NoSuchElementException e) {
    }
  }

  @Test
  public void multiValuedMapKeepsDistinctValuesPerKey()
  {
    MultiValuedMap map = new MultiValuedMap();
    map.put("foo", "1");
    map.put("bar", "1");
    // The repeated pair foo/1 is not stored twice, so foo holds 1 and 2, while size counts the two
    // keys.
    map.put("foo", "1");
    map.put("foo", "2");
    assertEquals(2, map.size());
    assertEquals(2, map.count("foo"));
    assertEquals("1", map.get("foo"));
    assertEquals(Arrays.asList("1", "2"), new java.util.ArrayList(map.values("foo")));
    assertEquals(0, map.count("boo"));
    // remove_2 returns the removed value, or null when the key does not hold it; get then answers
    // the next remaining value.
    assertNull(map.remove_2("foo", "3"));
    assertEquals("1", map.remove_2("foo", "1"));
    assertEquals("2", map.get("foo"));
    map.remove_2("foo", "2");
    // Removing the last value of a key drops the key, while "1" is still found under bar.
    assertFalse(map.containsKey("foo"));
    assertTrue(map.containsValue("1"));
  }

  @Test
  public void multiplexBundleMergesLaterOverEarlier()
  {
    MultiplexResourceBundle b = MultiplexResourceBundle.getBundle();
    // The later bundle wins for "a", "b" falls through to the first bundle, and a key found in
    // neither raises MissingResourceException.
    b.addBundle(bundle(new Object[][] { { "a", "first" }, { "b", "only" } }));
    b.addBundle(bundle(new Object[][] { { "a", "second" } }));
    assertEquals("second", b.getString("a"));
    assertEquals("only", b.getString("b"));
    try {
      b.getString("c");
      fail();
    } catch (MissingResourceException e) {
    }
  }

  /**
   * getContents hands back the given array itself on every call.
   */
  public static ListResourceBundle bundle(final Object[][] contents)
  {
    return new ListResourceBundle() {
      protected Object[][] getContents() { return contents; }
    };
  }
}
