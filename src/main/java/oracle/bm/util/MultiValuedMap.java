/*
 * Stores several distinct values under one key by keeping, for each key in a backing map, a
 * collection made by createCollection. put appends to that collection, get and remove report its
 * first element, and remove_2 deletes one value and drops the key once its collection is empty.
 * values, entrySet and the enumerations copy or flatten the per-key collections, while
 * valueIterator and _values hand out the live collection or a shared empty one. size, isEmpty and
 * keySet work on keys, not on values.
 */
package oracle.bm.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Map that keeps a collection of distinct values per key; get() returns the first value.
 */
public class MultiValuedMap
  implements Map
{
  /**
   * Maps each key to its value collection; every method casts these values to Collection, so
   * nothing else may be stored here.
   */
  private final Map m_impl;
  /**
   * Shared empty result for absent keys, so callers never receive null; because it is
   * unmodifiable, an attempt to add to it throws instead of changing state shared by all
   * instances.
   */
  private static final Collection s_empty = Collections.unmodifiableCollection(new ArrayList());

  public MultiValuedMap()
  {
    this(new HashMap());
  }

  public MultiValuedMap(int initialCapacity)
  {
    this(new HashMap(initialCapacity));
  }

  public MultiValuedMap(Map impl)
  {
    if (impl == null)
    {
      throw new IllegalArgumentException("implementation must not be null");
    }
    this.m_impl = impl;
    // Any entries already in the supplied map are discarded, so the Collection casts elsewhere
    // only meet collections that put created.
    this.m_impl.clear();
  }

  public void clear()
  {
    Collection collections = this.m_impl.values();
    // Each value collection is emptied as well as the map, so a collection obtained earlier
    // through _values or values(key) also reads as empty afterwards.
    Collection[] collectionArray = (Collection[])collections.toArray(new Collection[collections.size()]);
    for (int i = 0; i < collectionArray.length; ++i)
    {
      collectionArray[i].clear();
    }
    this.m_impl.clear();
  }

  public boolean containsKey(Object key)
  {
    return this.m_impl.containsKey(key);
  }

  public boolean containsValue(Object value)
  {
    // Checks each key's collection in turn and stops at the first one containing the value; an
    // empty map returns false at once.
    Iterator iterator = this.m_impl.values().iterator();
    do
    {
      if (!(iterator.hasNext())) {
        return false;
      }
    }
    while (!(((Collection)iterator.next()).contains(value)));
    return true;
  }

  public Set entrySet()
  {
    // Builds a new snapshot with one entry per key/value pair: foo→[1,2] and bar→[1] give three
    // entries, in no set order, and later puts do not show in it.
    HashSet entries = new HashSet();
    Iterator keyIterator = this.m_impl.keySet().iterator();
    while (keyIterator.hasNext())
    {
      Object key = keyIterator.next();
      Collection collection = (Collection)this.m_impl.get(key);
      if (collection == null) {
        continue;
      }
      Iterator valueIter = collection.iterator();
      while (valueIter.hasNext())
      {
        Object value = valueIter.next();
        entries.add(new MyMapEntry(key, value));
      }
    }
    return Collections.unmodifiableSet(entries);
  }

  public boolean equals(Object other)
  {
    if (other instanceof MultiValuedMap)
    {
      // Both sides are compared as sets of pairs, so the order of values under a key does not
      // matter; a plain Map is never equal to this one.
      return entrySet().equals(((MultiValuedMap)other).entrySet());
    }
    return false;
  }

  public Object get(Object key)
  {
    Collection collection = (Collection)this.m_impl.get(key);
    // An absent key and a key with an empty collection both yield null.
    if ((collection == null) || (collection.size() == 0))
    {
      return null;
    }
    Iterator iterator = collection.iterator();
    // With the default ArrayList this is the earliest value put under the key that has not since
    // been removed.
    return iterator.next();
  }

  public int hashCode()
  {
    // Built from the same entry set that equals compares, so equal maps hash alike.
    return entrySet().hashCode();
  }

  public boolean isEmpty()
  {
    return this.m_impl.isEmpty();
  }

  public Set keySet()
  {
    // This is the backing map's own key view, so removing a key through it also discards all of
    // that key's values.
    return this.m_impl.keySet();
  }

  /**
   * Adds the value to the key's collection unless already present; returns the value itself.
   */
  public Object put(Object key, Object value)
  {
    Collection collection = (Collection)this.m_impl.get(key);
    if (collection == null)
    {
      collection = createCollection();
      // The collection is registered before the value is added, so each key gets its collection
      // exactly once.
      this.m_impl.put(key, collection);
    }
    // Putting "1" twice under foo leaves a single "1"; the return is always the value passed in,
    // never a replaced one.
    if (!(collection.contains(value))) {
      collection.add(value);
    }
    return value;
  }

  public void putAll(Map map)
  {
    Iterator iterator = map.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      // Every source entry goes through put, so values already present under that key are skipped.
      put(entry.getKey(), entry.getValue());
    }
  }

  public Object remove(Object key)
  {
    // The first value is read before the key and its whole collection are dropped; an absent key
    // returns null.
    Object first = get(key);
    this.m_impl.remove(key);
    return first;
  }

  public int size()
  {
    // Counts keys: foo→[1,2] and bar→[1] give 2, while count gives the values for one key.
    return this.m_impl.size();
  }

  public Collection values()
  {
    // A new list joining every collection in the backing map's key order; a value stored under two
    // keys appears twice.
    ArrayList allValues = new ArrayList();
    Iterator iterator = this.m_impl.values().iterator();
    while (iterator.hasNext()) {
      Collection collection = (Collection)iterator.next();
      allValues.addAll(collection);
    }
    return allValues;
  }

  public Iterator valueIterator(Object key)
  {
    // Iterates the live collection, so with the default ArrayList changing this key's values
    // mid-iteration makes the iterator throw ConcurrentModificationException.
    return _values(key).iterator();
  }

  public Iterator valueIterator(Object key, Comparator comparator)
  {
    // Sorting a copy leaves the stored order, which decides what get returns, unchanged.
    ArrayList sorted = new ArrayList(_values(key));
    Collections.sort(sorted, comparator);
    return sorted.iterator();
  }

  public Enumeration valueEnumeration(Object key)
  {
    // toArray takes a snapshot, so the enumeration is unaffected by later puts or removals.
    return new ArrayEnumerator(_values(key).toArray());
  }

  public Collection values(Object key)
  {
    // A read-only view of the live collection, so it reflects later puts on the key.
    return Collections.unmodifiableCollection(_values(key));
  }

  protected Collection _values(Object key)
  {
    Collection collection = (Collection)this.m_impl.get(key);
    if (collection != null)
    {
      return collection;
    }
    return s_empty;
  }

  public Enumeration keyEnumeration()
  {
    return new ArrayEnumerator(this.m_impl.keySet().toArray());
  }

  public Enumeration elementEnumeration()
  {
    return new ArrayEnumerator(values().toArray());
  }

  public int count(Object key)
  {
    // An absent key counts as zero values.
    Collection collection = (Collection)this.m_impl.get(key);
    if (collection != null)
    {
      return collection.size();
    }
    return 0;
  }

  /**
   * Removes a single value from the key; the key is dropped once it has no values left.
   */
  public Object remove_2(Object key, Object value)
  {
    Collection collection = (Collection)this.m_impl.get(key);
    if (collection == null)
    {
      return null;
    }
    // Removal uses equals and removes one occurrence, which is the only one because put keeps
    // values distinct; removing foo's last value makes containsKey("foo") false.
    if (collection.remove(value))
    {
      if (collection.isEmpty())
      {
        this.m_impl.remove(key);
      }
      return value;
    }
    return null;
  }

  protected Collection createCollection()
  {
    // The collection type decides value order and therefore what get and remove return; ArrayList
    // keeps insertion order.
    return new ArrayList();
  }

  public static void main(String[] args)
  {
    // After the puts foo holds [1,2] and bar holds [1]; remove_2 leaves foo [2], removing bar
    // leaves only foo, and the "boo" dump prints just its header.
    MultiValuedMap map = new MultiValuedMap();
    map.put("foo", "1");
    map.put("bar", "1");
    map.put("foo", "1");
    map.put("foo", "2");
    map.dump();
    map.dumpEntries("foo");
    map.dumpEntries("boo");
    map.remove_2("foo", "1");
    map.dump();
    map.remove("bar");
    map.dump();
  }

  protected final void dumpEntries(Object key)
  {
    System.out.println(new StringBuffer().append("dumping entries for ").append(key).append("...").toString());
    Iterator iterator = valueIterator(key);
    while (iterator.hasNext())
    {
      Object value = iterator.next();
      System.out.println(value);
    }
    System.out.println("");
  }

  protected final void dump()
  {
    System.out.println("dumping...");
    Set entries = entrySet();
    Iterator iterator = entries.iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      System.out.println(new StringBuffer().append(entry.getKey()).append(", ").append(entry.getValue()).toString());
    }
    System.out.println("");
  }

  /**
   * Immutable key/value pair used only for the snapshots entrySet builds.
   */
  protected static class MyMapEntry
    implements Map.Entry
  {
    private final Object m_key;
    private final Object m_value;

    protected MyMapEntry(Object key, Object value)
    {
      this.m_key = key;
      this.m_value = value;
    }

    public boolean equals(Object other)
    {
      if (other instanceof Map.Entry)
      {
        Map.Entry entry = (Map.Entry)other;
        return (areEqual(getKey(), entry.getKey())) && (areEqual(getValue(), entry.getValue()));
      }
      return false;
    }

    public Object getKey()
    {
      return this.m_key;
    }

    public Object getValue()
    {
      return this.m_value;
    }

    public int hashCode()
    {
      // Only the key feeds the hash, so pairs under one key share a hash and equals tells their
      // values apart.
      return (this.m_key == null) ? 0 : this.m_key.hashCode();
    }

    public Object setValue(Object value)
    {
      // Entries are detached snapshots, so changing one could not reach the map; the call always
      // throws.
      throw new IllegalStateException("setValue() not permitted on MultiValuedMap Map.Entry");
    }

    protected boolean areEqual(Object first, Object second)
    {
      // Null-tolerant equality: two nulls match, one null never matches.
      if ((first == null) && (second == null))
      {
        return true;
      }
      if ((first == null) || (second == null))
      {
        return false;
      }
      return first.equals(second);
    }
  }

  protected static final class ArrayEnumerator
    implements Enumeration
  {
    /**
     * Fixed array walked once from index 0; m_counter is the next index to return.
     */
    private final Object[] m_values;
    private int m_counter;

    private void init()
    {
      this.m_counter = 0;
    }

    protected ArrayEnumerator(Object[] values)
    {
      init();
      this.m_values = values;
    }

    public boolean hasMoreElements()
    {
      return this.m_counter < this.m_values.length;
    }

    public Object nextElement()
    {
      if (!(hasMoreElements()))
      {
        throw new NoSuchElementException();
      }
      // Returns the current element and then advances, so the last call leaves m_counter equal to
      // the array length.
      return this.m_values[(this.m_counter++)];
    }
  }
}
