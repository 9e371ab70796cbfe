/*
 * Loads DefaultResource for the root and Japanese locales and checks a few keys, including a title
 * pattern with four message-format placeholders. NullResources holds no entries, so a lookup there
 * throws MissingResourceException.
 */
package oracle.bm.util.res;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

public class ResourceTest
{
  @Test
  public void defaultStringsPerLocaleAndAnEmptyBundle()
  {
    ResourceBundle en = ResourceBundle.getBundle("oracle.bm.util.res.DefaultResource", Locale.ROOT);
    ResourceBundle ja = ResourceBundle.getBundle("oracle.bm.util.res.DefaultResource", Locale.JAPANESE);
    assertEquals("Cancel", en.getString(DefaultResource.CANCEL_TEXT));
    assertEquals("\u53d6\u6d88", ja.getString(DefaultResource.CANCEL_TEXT));
    assertEquals("{0} wizard page {1} of {2} : {3}", en.getString(DefaultResource.WIZARD_TITLE_COUNTER));
    try {
      ResourceBundle.getBundle("oracle.bm.util.res.NullResources").getString(DefaultResource.OK_TEXT);
      fail();
    } catch (MissingResourceException e) {
    }
  }
}
