/*
 * Stand-in for the host program's per-user settings: named groups of data objects that live as
 * long as the program runs (the host writes them to the user's profile on save; there is no
 * profile here). Copyable data is stored as a copy.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.util.Copyable;

public class ClientSetting
{
  private static final Map<String, ClientSetting> s_settings = new HashMap<String, ClientSetting>();

  private final Map<String, Object> m_data = new HashMap<String, Object>();

  public static synchronized ClientSetting findOrCreate(String name)
  {
    ClientSetting setting = s_settings.get(name);
    if (setting == null) {
      setting = new ClientSetting();
      s_settings.put(name, setting);
    }
    return setting;
  }

  public synchronized void putData(String key, Object data)
  {
    m_data.put(key, (data instanceof Copyable) ? ((Copyable) data).copyTo(null) : data);
  }

  public synchronized Object getData(String key)
  {
    return m_data.get(key);
  }

  /** Nothing to write to here; the data stays for the run. */
  public void save() throws Exception
  {
  }
}
