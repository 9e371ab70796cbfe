/*
 * Covers icon caching, lazily resolved IDE actions, the warning sound, URL helpers,
 * NestedException formatting and SafeActionListener's error dialog. Tests that show a dialog start
 * DialogPresser first, so its thread can click the button while the code under test blocks. That
 * thread is joined before any value it captured is asserted. Some tests change JVM-wide state such
 * as system properties and System.out, and the streams are restored in finally.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.Action;
import javax.swing.Icon;

import oracle.ide.controller.IdeAction;
import oracle.ide.net.URLPath;
import oracle.ide.util.NestedException;
import oracle.ide.util.SafeActionListener;

import org.junit.Test;

/** IconCache, LazyIdeAction, SoundUtils, URLUtil, NestedException and SafeActionListener. */
public class CoreUtilsTest
{
  @Test
  public void iconCacheLoadsEachURLOnce() throws Exception
  {
    // The bundled gif is 7 pixels wide, and a second lookup of the same URL must return the very
    // same Icon object.
    URL url = getClass().getResource("/oracle/bm/util/ui/image/composite_tool_arrow.gif");
    Icon icon = IconCache.getInstance().getIcon(url);
    assertEquals(7, icon.getIconWidth());
    assertSame(icon, IconCache.getInstance().getIcon(url));

    final int[] loads = new int[1];
    // Counting calls shows that a failed load is cached too: two lookups of the missing URL call
    // the loader once, and both give null.
    IconLoader failing = new IconLoader() {
      public Icon loadIcon(URL u) { loads[0]++; return null; }
    };
    URL missing = new URL("file:/no/such.gif");
    assertNull(IconCache.getInstance().getIcon(missing, failing));
    assertNull(IconCache.getInstance().getIcon(missing, failing));
    assertEquals(1, loads[0]);
    try {
      IconCache.getInstance().getIcon(null);
      fail();
    } catch (IllegalArgumentException e) {
    }
  }

  @Test
  public void lazyIdeActionIsSharedDisabledAndResolved()
  {
    ClassLoader loader = getClass().getClassLoader();
    // The id 4242 is the key, so the second call returns the first action even though its
    // category, bundle and key differ. Name "Do it" and mnemonic D come from the oracle_bm_actions
    // bundle read through this class loader. The action starts disabled.
    IdeAction action = LazyIdeAction.get(4242, "Edit", loader, "oracle_bm_actions", "x");
    assertSame(action, LazyIdeAction.get(4242, "Other", loader, "other", "y"));
    assertFalse(action.isEnabled());
    assertEquals("Do it", action.getValue(Action.NAME));
    assertEquals(KeyEvent.VK_D, action.getValue(Action.MNEMONIC_KEY));
    assertEquals("Edit", action.getValue("Category"));
  }

  @Test
  public void warningBeepPlaysTheBundledClip()
  {
    // The property turns the sound on, and both streams are captured so the test can check that
    // standard output ends with the clip's path and standard error stays empty.
    System.setProperty("oracle.bm.util.SoundUtils", "on");
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
    System.setOut(new PrintStream(o, true));
    System.setErr(new PrintStream(e, true));
    try {
      SoundUtils.warningBeep();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(o.toString().trim().endsWith("oracle/bm/util/res/warning.au"));
    assertEquals("", e.toString());
  }

  @Test
  public void urlSuffixesEncodingAndRelativePaths() throws Exception
  {
    // The query and fragment are dropped before the suffix is taken, so neither the dot in the
    // directory "a.b" nor the one in "x=1.5" counts; "page.html?x=1.5" gives ".html", and "foo"
    // with no dot gives "".
    assertEquals(".html", URLUtil.getSuffixSansExtras(new URL("file:/x/a.b/page.html?q=1")));
    assertEquals(".bar", URLUtil.getSuffixSansExtras("foo.bar#Toy"));
    assertEquals(".html", URLUtil.getSuffixSansExtras("page.html?x=1.5"));
    assertEquals(".html", URLUtil.getSuffixSansExtras(new URL("file:/x/page.html?x=1.5")));
    assertEquals("", URLUtil.getSuffixSansExtras("foo"));
    // The suffix goes before the query, so "page?x=1" becomes "page.html?x=1".
    assertEquals("page.html?x=1", URLUtil.appendSuffix("page?x=1", ".html"));
    // Space and @ are percent-encoded while /, # and : are kept; an unknown encoding name returns
    // the input unchanged.
    assertEquals("my%20dir/a%40b#c:d", URLUtil.encodeURLPath("my dir/a@b#c:d"));
    assertEquals("a b", URLUtil.encodeURLPath("a b", "no-such-encoding"));

    URL top = new URL("file:/x/"), deep = new URL("file:/x/a/");
    URLPath path = new URLPath(new URL[] { top, deep, new URL("file:/y/") });
    URL[] relspec = new URL[1];
    // Both file:/x/ and file:/x/a/ contain the file, and the deeper entry wins, giving "b.txt" and
    // storing that entry in relspec[0]. A file under no entry gives null and clears relspec[0].
    assertEquals("b.txt", URLUtil.toRelativePath(new URL("file:/x/a/b.txt"), path, relspec));
    assertSame(deep, relspec[0]);
    assertNull(URLUtil.toRelativePath(new URL("file:/z/b.txt"), path, relspec));
    assertNull(relspec[0]);
  }

  @Test
  public void nestedExceptionFormatsAndSafeListenerShowsErrors() throws Exception
  {
    // The message is a pattern filled from the arguments, so "{0}" becomes 3, and the severity
    // defaults to warning.
    NestedException ne = new NestedException("Saved {0} files", new Object[] { new Integer(3) });
    assertEquals("Saved 3 files", ne.getMessage());
    assertEquals(NestedException.SEV_WARNING, ne.getSeverity());
    IllegalStateException cause = new IllegalStateException("inner");
    // A NestedException that wraps a cause with a severity has a null message and returns the
    // cause from getTarget; getStackTrace of null is "".
    NestedException wrap = new NestedException(cause, NestedException.SEV_FATAL);
    assertNull(wrap.getMessage());
    assertSame(cause, wrap.getTarget());
    assertTrue(NestedException.getStackTrace(cause).startsWith("java.lang.IllegalStateException: inner"));
    assertEquals("", NestedException.getStackTrace(null));

    final String[] shown = new String[1];
    // SafeActionListener catches the exception thrown by doActionPerformed and shows a dialog
    // titled "Exception". The presser records that title and clicks OK so that actionPerformed can
    // return.
    Thread presser = DialogPresser.press("OK", new DialogPresser.Inspector() {
      public void inspect(java.awt.Dialog d) { shown[0] = d.getTitle(); }
    });
    new SafeActionListener() {
      protected void doActionPerformed(ActionEvent e) { throw new IllegalStateException("boom"); }
    }.actionPerformed(new ActionEvent(this, 0, "go"));
    presser.join();
    assertEquals("Exception", shown[0]);
  }
}
