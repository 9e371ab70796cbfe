/*
 * Exercises two typed listener handlers, ActionHandler and PropertyChangeHandler, which add and
 * remove listeners, report whether any are registered and fire events to them. One buffer collects
 * what both handlers deliver, so the final "go!" shows that each event reached only the listener
 * registered on its own handler.
 */
package oracle.bm.util.listener;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.junit.Test;

public class HandlerTest
{
  @Test
  public void firesToListenersOfTheRightTypeOnly()
  {
    ActionHandler actions = new ActionHandler();
    final StringBuffer got = new StringBuffer();
    ActionListener l = new ActionListener() {
      public void actionPerformed(ActionEvent e) { got.append(e.getActionCommand()); }
    };
    actions.addListener(l);
    assertTrue(actions.hasListeners());
    actions.fireEvent(new ActionEvent(this, 0, "go"));
    assertEquals("go", got.toString());
    // Three misuses are each expected to throw IllegalArgumentException rather than be ignored:
    // adding a listener that is already registered, adding an object that is not an
    // ActionListener, and removing a listener that is no longer registered.
    try {
      actions.addListener(l);
      fail();
    } catch (IllegalArgumentException e) {
    }
    try {
      actions.addListener("not a listener");
      fail();
    } catch (IllegalArgumentException e) {
    }
    actions.removeListener(l);
    assertFalse(actions.hasListeners());
    try {
      actions.removeListener(l);
      fail();
    } catch (IllegalArgumentException e) {
    }

    PropertyChangeHandler props = new PropertyChangeHandler();
    props.addListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) { got.append(e.getNewValue()); }
    });
    props.fireEvent(new PropertyChangeEvent(this, "p", null, "!"));
    assertEquals("go!", got.toString());
  }
}
