package oracle.ide.util;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a worker thread of its own, then finished() on the event thread. get()
 * waits for construct() to end and returns its value.
 */
public abstract class SwingWorker
{
  private Object m_value;
  private Thread m_thread;

  /**
   * The work, run on the worker thread; the value is returned by get().
   */
  public abstract Object construct();

  /**
   * Called on the event thread once construct() has returned.
   */
  public void finished()
  {
  }

  /**
   * Starts the worker thread.
   */
  public synchronized void start()
  {
    m_thread = new Thread(new Runnable() {
        public void run()
        {
          try {
            setValue(construct());
          } finally {
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                  finished();
                }
              });
          }
        }
      });
    m_thread.start();
  }

  /**
   * Waits for construct() to end and returns its value; null when the worker was never started or
   * the wait is interrupted.
   */
  public Object get()
  {
    Thread t = getThread();
    if (t != null) {
      try {
        t.join();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return null;
      }
    }
    return getValue();
  }

  /**
   * Interrupts the worker thread, which construct() may read as a request to stop.
   */
  public void interrupt()
  {
    Thread t = getThread();
    if (t != null)
      t.interrupt();
  }

  private synchronized Thread getThread()
  {
    return m_thread;
  }

  private synchronized Object getValue()
  {
    return m_value;
  }

  private synchronized void setValue(Object value)
  {
    m_value = value;
  }
}
