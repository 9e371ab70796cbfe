/*
 * Stand-in for the host program's search path of URLs.
 */
package oracle.ide.net;

import java.net.URL;

public class URLPath
{
  private final URL[] m_entries;

  public URLPath(URL[] entries)
  {
    m_entries = entries.clone();
  }

  public URL[] getEntries()
  {
    return m_entries.clone();
  }
}
