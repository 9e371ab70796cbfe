/*
 * Stand-in for the host program's help system: remembers the help topic registered for each
 * component (there is no help viewer here).
 */
package oracle.ide.help;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

public class HelpSystem
{
  private static final HelpSystem s_instance = new HelpSystem();

  private final Map<JComponent, String> m_topics = new WeakHashMap<JComponent, String>();

  public static HelpSystem getHelpSystem()
  {
    return s_instance;
  }

  public void registerTopic(JComponent component, String topicId)
  {
    m_topics.put(component, topicId);
  }
}
