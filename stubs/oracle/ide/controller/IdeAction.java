/*
 * Stand-in for the host program's action registry: one shared action per integer id, whose values
 * are filled from bundles by property resolvers.
 */
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;

import oracle.ideri.util.BundlePropertyResolver;

public class IdeAction extends AbstractAction
{
  private static final Map<Integer, IdeAction> s_actions = new HashMap<Integer, IdeAction>();

  private final int m_id;

  protected IdeAction(int id)
  {
    m_id = id;
  }

  /** The registered action for the id, or null. */
  public static synchronized IdeAction find(int id)
  {
    return s_actions.get(id);
  }

  /** The registered action for the id, created and registered on first use. */
  public static synchronized IdeAction get(int id)
  {
    IdeAction action = s_actions.get(id);
    if (action == null) {
      action = new IdeAction(id);
      s_actions.put(id, action);
    }
    return action;
  }

  public void addPropertyResolver(BundlePropertyResolver resolver)
  {
    resolver.resolve(this);
  }

  /** The host program dispatches the command by id; nothing handles it here. */
  public void actionPerformed(ActionEvent e)
  {
  }
}
