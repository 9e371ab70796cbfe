/*
 * Keeps a typed, duplicate-free list of listeners and delivers each event to them through a
 * subclass hook. The constructor fixes the listener class, and addListener and removeListener
 * check against that class and against the list. The public fireEvent walks the list and calls the
 * abstract two-argument fireEvent once per listener. Subclasses supply only the cast and the
 * method call for their own listener type.
 */
package oracle.bm.util.listener;

import java.util.ArrayList;

/**
 * A general base class for handling event listeners.  It is implemented
 * using a <code>java.util.arrayList</code> and requires the single method,
 * <code>abstract protected void fireEvent(Object o, Object o)</code> to be implemented.
 *
 *
 */
public abstract class AEventingHandler {
	/**
	 * Set once by the constructor and never null. addListener rejects any object that is not an
	 * instance of this class.
	 */
	private Class m_listenerType;

	/**
	 * Held in registration order. ArrayList contains and indexOf compare by equals, so two equal
	 * listener objects count as duplicates.
	 */
	private ArrayList m_listenerList;

	private void initFields() {
		m_listenerList = new ArrayList();
	}

	/**
 	 * Create an event handler with the specified listener class type.
 	 * As with all Java listener objects it should have one or more 
	 * of the event methods, and an event dispatch, for example:
	 * <pre>
	 *    public class MyTypeInterface {
	 *         public void addMyTypeListener(MyTypeListener listener);
	 *         public void removeMyTypeListener(MyTypeListener listener);
	 *         public void fireMyTypeEvent(MyTypeEvent event) {
	 *         		 m_myTypeListeners.fireEvent(event);
	 *         		 }
	 *    }
	 *    
	 *    class MyTypeListener {
	 *        public myTypeEvent(MyTypeEvent event);
	 *    }
	 *
	 *    class MyTypeHandler extends AEventingHandler {
	 * 			MyTyeHandler() {
	 * 			      super(MyTypeListener.class);
	 * 	      }
	 *          public void fireEvent(Object listener, Object event){
	 *              ((MyTypeListener)listener).myTypeEvent((MyTypeEvent)event);
	 *          }
	 *    }
	 * </pre>    
	 * 	 
 	 * @param p_listenerClass a listener class used for type checking
 	 */
	public AEventingHandler(Class p_listenerClass) {
		initFields();
		if (p_listenerClass == null) {
			throw new IllegalArgumentException("Missing listener type");
		}
		m_listenerType = p_listenerClass;
	}

	/**
	 * Are there any listeners
	 * @return true if there are listeners
	 */
	public boolean hasListeners() {
		return m_listenerList.size() > 0;
	}

	/**
	 * Register a listener.  
	 * You cannot register null listener and an
	 * Exception will be thrown if it is not if the type specified by the constructor.
	 * You cannot register a listener twice.
	 * @param p_listener a non null object of the correct type
	 */
	public void addListener(Object p_listener) {
		if (p_listener == null) {
			throw new IllegalArgumentException("Missing listener");
		}
		if (!m_listenerType.isInstance(p_listener)) {
			throw new IllegalArgumentException("Listener is of wrong type");
		}
		// A duplicate is rejected with an exception rather than ignored, so registering the same
		// listener twice is a caller error.
		if (m_listenerList.contains(p_listener)) {
			throw new IllegalArgumentException("Listener already in list");
		}
		m_listenerList.add(p_listener);
	}

	/**
	 * Remove a listener, throws an exception if the 'p_listener' was not previously added.
	 * @param p_listener a non null object of the correct type
	 */
	public void removeListener(Object p_listener) {
		if (p_listener == null) {
			throw new IllegalArgumentException("No listener to remove.");
		}
		// Only the first equal entry is removed. Because addListener forbids duplicates, there is
		// at most one.
		int index = m_listenerList.indexOf(p_listener);
		if (index == -1) {
			throw new IllegalArgumentException("Listener was never added");
		}
		m_listenerList.remove(index);
		return;
	}

	/**
	 * Fires a single event to all registered listeners
	 * @param p_event the event which is passed with the listener to the fireEvent method.
	 */
	public void fireEvent(Object p_event) {
		// Walking from the end delivers events in reverse registration order: with listeners A, B
		// and C added in that order, the calls go to C, B, then A. A listener that removes itself
		// during delivery only shifts entries already visited. A listener added during delivery
		// lands at the end and is not reached in this pass.
		for (int i = m_listenerList.size() - 1; i >= 0; i--)
			fireEvent(m_listenerList.get(i), p_event);
		}

	/**
	 * Abstract method to distribute the event to the listener. For example,
	 * <pre>
	 *     	 protected void fireEvent(Object p_listener, Object p_event){
	 *           ((MyTypeListener)p_listener).myTypeEvent((MyTypeEvent)p_event);
	 *       }
	 * </pre>
	 * <p>
 	 * You could also override the fireEvent method to stop looping in the middle of event distribution.
	 * 
	 * @param p_listener The class specified in the constructor
	 * @param p_event The event to be distribute to the listener
	 */
	abstract protected void fireEvent(Object p_listener, Object p_event);

}
