/*
 * Specialises AEventingHandler for PropertyChangeListener. The listener class is resolved by name
 * and cached, and fireEvent casts both arguments and calls propertyChange.
 */
package oracle.bm.util.listener;

import java.beans.PropertyChangeListener;

/**
 * Just a simple handler for events of type java.beans.PropertyChangeEvent. See AEventingHandler.
 *
 * @see AEventingHandler
 */
public class PropertyChangeHandler extends AEventingHandler {

private static Class propertyChangeListenerClass;
	/**
 	 * Creates an event handler for PropertyChangeListeners.
 	 *
	 */
	public PropertyChangeHandler() {
		super(listenerClass());
	}
  
/**
 * Looks the class up only while the static cache is null, then reuses the cached value.
 */
private static Class listenerClass(){
    Class cl = propertyChangeListenerClass;
    if (cl == null) {
      cl = classForName("java.beans.PropertyChangeListener");
      propertyChangeListenerClass = cl;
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
		((PropertyChangeListener) p_listener).propertyChange((java.beans.PropertyChangeEvent) p_event);
	}
/**
 * Turns ClassNotFoundException into NoClassDefFoundError so the constructor can call this without
 * a try block.
 */
static Class classForName(String p_className) {
		try {
			return Class.forName(p_className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
