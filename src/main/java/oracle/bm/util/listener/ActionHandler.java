/*
 * Specialises AEventingHandler for ActionListener. The constructor passes the resolved listener
 * class as the type check, and fireEvent casts both arguments and calls actionPerformed.
 */
package oracle.bm.util.listener;

import java.awt.event.ActionListener;

/**
 * Just a simple handler for events of type java.awt.event.ActionEvent. See AEventingHandler.
 *
 * @see AEventingHandler
 */
public class ActionHandler extends AEventingHandler {
	
	private static Class actionListenerClass;
	 
	/**
 	 * Creates an event handler for ActionListeners.
 	 * This object dictates the type of the listener as stored and distributed by
 	 * this handler.  So the first thing is to resolve the listener class itself.
 	 *
	 */
	public ActionHandler() {
		super(listenerClass());
	}
  /**
   * Resolves the class by name once and caches it in a static field. A failed lookup surfaces as
   * NoClassDefFoundError from classForName.
   */
  private static Class listenerClass(){
    Class cl = actionListenerClass;
    if (cl == null) {
      cl = classForName("java.awt.event.ActionListener");
      actionListenerClass = cl;
    }
    return cl;
  }
	/**
	 * See AEventingHandler. This method is called with the listener and event passed.
	 *  
	 * @param p_listener the passed listener object
	 * @param p_event the event
	 */
	public void fireEvent(Object p_listener, Object p_event) {
		((ActionListener) p_listener).actionPerformed((java.awt.event.ActionEvent) p_event);

	}
/**
 * Turns a missing class into an unchecked NoClassDefFoundError, so the constructor chain needs no
 * checked exception.
 */
static Class classForName(String p_className) {
		try {
			return Class.forName(p_className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
