/*
 * Stand-in for the host program's resource bundle loader: loads a bundle by its full name for the
 * default locale.
 */
package oracle.javatools.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class BundleLoader
{
  /** @throws MissingResourceException when no bundle of that name exists */
  public static ResourceBundle getBundle(String name)
  {
    return ResourceBundle.getBundle(name);
  }
}
