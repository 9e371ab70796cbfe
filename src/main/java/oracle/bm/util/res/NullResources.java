/*
 * Provides an empty bundle, so every key lookup falls through to a parent bundle or fails with
 * MissingResourceException.
 */
package oracle.bm.util.res;

import java.util.ListResourceBundle;

public class NullResources extends ListResourceBundle {
    static final Object[][] contents = new Object[0][0];

    public Object[][] getContents() {
        return contents;
    }
}
