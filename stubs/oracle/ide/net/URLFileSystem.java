/*
 * Stand-in for the host program's URL file system: relative specs and file suffixes of URLs.
 */
package oracle.ide.net;

import java.net.URL;

public final class URLFileSystem
{
  /**
   * The spec of url relative to the directory base, e.g. "a/b.txt" for file:/x/a/b.txt under
   * file:/x/; null when url does not lie under base.
   */
  public static String toRelativeSpec(URL url, URL base)
  {
    String dir = base.toExternalForm();
    if (!dir.endsWith("/"))
      dir = dir + "/";
    String spec = url.toExternalForm();
    if (spec.startsWith(dir) && spec.length() > dir.length())
      return spec.substring(dir.length());
    return null;
  }

  /** The path's suffix from its last '.', e.g. ".java", without query or reference; "" when it has none. */
  public static String getSuffix(URL url)
  {
    String spec = url.getPath();
    String name = spec.substring(spec.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    return (dot == -1) ? "" : name.substring(dot);
  }
}
