/*
 * Stand-in for the host program's bundle property resolver: puts into an action the bundle values
 * named by a map of action key to bundle key. "SmallIcon" values are image paths loaded through
 * the class loader; "MnemonicKey" values give the key code of their first character.
 */
package oracle.ideri.util;

import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class BundlePropertyResolver
{
  private final String m_bundle;
  private final ClassLoader m_loader;
  private final Map m_keys;

  public BundlePropertyResolver(String bundle, ClassLoader loader, Map actionKeyToBundleKey)
  {
    m_bundle = bundle;
    m_loader = loader;
    m_keys = actionKeyToBundleKey;
  }

  public void resolve(Action action)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(m_bundle, Locale.getDefault(), m_loader);
    for (Iterator i = m_keys.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      String value;
      try {
        value = bundle.getString((String) e.getValue());
      } catch (MissingResourceException ex) {
        continue;
      }
      if (Action.SMALL_ICON.equals(e.getKey())) {
        URL url = m_loader.getResource(value);
        if (url != null)
          action.putValue(Action.SMALL_ICON, new ImageIcon(url));
      } else if (Action.MNEMONIC_KEY.equals(e.getKey())) {
        if (value.length() > 0)
          action.putValue(Action.MNEMONIC_KEY, KeyEvent.getExtendedKeyCodeForChar(value.charAt(0)));
      } else {
        action.putValue((String) e.getKey(), value);
      }
    }
  }
}
