package oracle.bm.util;

import java.awt.Container;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Presses a button of a dialog that the code under test shows, so that no test waits for a
 * person.
 */
public final class DialogPresser
{
  /**
   * Starts a thread that waits up to ten seconds for a showing dialog holding a button with the
   * given text, lets the caller look at the dialog, then clicks the button.
   */
  public static Thread press(final String text, final Inspector inspector)
  {
    Thread t = new Thread() {
      public void run() {
        for (int i = 0; i < 200; i++) {
          Window[] windows = Window.getWindows();
          for (int w = 0; w < windows.length; w++) {
            if (windows[w] instanceof Dialog && windows[w].isShowing()) {
              final AbstractButton b = find(windows[w], text);
              if (b != null) {
                final Dialog d = (Dialog) windows[w];
                try {
                  Thread.sleep(200);
                  SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                      if (inspector != null)
                        inspector.inspect(d);
                      b.doClick();
                    }
                  });
                } catch (Exception e) {
                  throw new RuntimeException(e);
                }
                return;
              }
            }
          }
          try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
      }
    };
    t.start();
    return t;
  }

  public static Thread press(String text)
  {
    return press(text, null);
  }

  /** The first button below c whose text is the given one, or null. */
  public static AbstractButton find(Container c, String text)
  {
    Component[] children = c.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof AbstractButton && children[i].isShowing()
          && text.equals(((AbstractButton) children[i]).getText()))
        return (AbstractButton) children[i];
      if (children[i] instanceof Container) {
        AbstractButton b = find((Container) children[i], text);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  /** The first component of the type below c, or null. */
  public static <T> T find(Container c, Class<T> type)
  {
    for (int i = 0; i < c.getComponentCount(); i++) {
      if (type.isInstance(c.getComponent(i)))
        return type.cast(c.getComponent(i));
      if (c.getComponent(i) instanceof Container) {
        T found = find((Container) c.getComponent(i), type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Waits up to ten seconds for the condition, read on the event thread. */
  public static void waitFor(java.util.function.BooleanSupplier condition) throws Exception
  {
    for (int i = 0; i < 200; i++) {
      final boolean[] ok = new boolean[1];
      SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
      if (ok[0])
        return;
      Thread.sleep(50);
    }
    throw new AssertionError("condition not reached");
  }

  /** Looks at the dialog on the event thread just before the button is pressed. */
  public interface Inspector
  {
    void inspect(Dialog dialog);
  }
}
