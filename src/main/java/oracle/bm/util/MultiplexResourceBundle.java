/*
 * Merges several ResourceBundles into one flat map of keys to values and answers lookups from that
 * copy. Create one with getBundle, then call addBundle for each source in order.
 */
package oracle.bm.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MultiplexResourceBundle extends ResourceBundle
{
  private Map m_values;

  private void init()
  {
    this.m_values = new HashMap();
  }

  private MultiplexResourceBundle()
  {
    init();
  }

  public static MultiplexResourceBundle getBundle()
  {
    return new MultiplexResourceBundle();
  }

  public Enumeration getKeys()
  {
    return Collections.enumeration(this.m_values.keySet());
  }

  /**
   * Copies all entries of the given bundle; later bundles override earlier keys.
   */
  public void addBundle(ResourceBundle bundle)
  {
    Enumeration keys = bundle.getKeys();
    while (keys.hasMoreElements()) {
      String key = (String)keys.nextElement();
      // Values are copied at the time of the call, so keys a source gains later are not visible
      // here.
      this.m_values.put(key, bundle.getObject(key));
    }
  }

  public Object handleGetObject(String key) throws MissingResourceException
  {
    // null for an unknown key lets ResourceBundle.getObject fall back to a parent or throw
    // MissingResourceException.
    Object value = this.m_values.get(key);
    if (value != null)
    {
      return value;
    }
    return null;
  }
}
