/*
 * Checks that a value put into ThreadContext on the test thread is unseen by a new thread and is
 * kept for the test thread.
 */
package oracle.ide.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThreadContextTest
{
  @Test
  public void eachThreadHasItsOwnContext() throws Exception
  {
    ThreadContext.getContext().put("k", "main");
    final Object[] seen = new Object[1];
    Thread t = new Thread() {
      public void run() { seen[0] = ThreadContext.getContext().get("k"); }
    };
    t.start();
    // Joining before the asserts makes the other thread's write to seen visible here.
    t.join();
    assertNull(seen[0]);
    assertEquals("main", ThreadContext.getContext().get("k"));
  }
}
