/*
 * Stand-in for the host program's main class: its name, its main window (none here) and its
 * settings, which hold the environment options.
 */
package oracle.ide;

import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.config.EnvironOptions;

public final class Ide
{
  private static final Settings s_settings = new Settings();

  public static String getProgramName()
  {
    return "Modeler";
  }

  /** There is no host window; dialogs get no owner. */
  public static Frame getMainWindow()
  {
    return null;
  }

  public static Settings getSettings()
  {
    return s_settings;
  }

  /** The host's settings: named data objects. */
  public static final class Settings
  {
    private final Map<String, Object> m_data = new HashMap<String, Object>();

    Settings()
    {
      m_data.put("environment-options", new EnvironOptions());
    }

    public Object getData(String key)
    {
      return m_data.get(key);
    }
  }
}
