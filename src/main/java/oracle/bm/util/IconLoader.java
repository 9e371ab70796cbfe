/*
 * Loads the icon for a URL on behalf of IconCache; null means the icon could not be loaded.
 */
package oracle.bm.util;

import java.net.URL;

import javax.swing.Icon;

public interface IconLoader
{
	public Icon loadIcon(URL aURL);
}
