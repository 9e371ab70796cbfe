/*
 * Checks that the extension page loader builds pages from class names derived from a package, a
 * name and prefixes, and also from a stereotypes.properties file read during initialize. The test
 * writes that file into a temporary folder and points user.dir there only while initialize runs.
 * It then calls LoadExtensionPages with and without constructor types and arguments.
 */
package oracle.bm.dialog.extension;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import oracle.bm.dialog.extension.test.demo.Page1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtensionPageLoaderTest
{
  @Rule
  public TemporaryFolder m_dir = new TemporaryFolder();

  @Test
  public void findsPagesByDerivedNameAndByProperty() throws Exception
  {
    FileWriter w = new FileWriter(new File(m_dir.getRoot(), "stereotypes.properties"));
    w.write("test.demo.Page1=java.lang.StringBuilder\ntest.demo.Page2=no.such.Page\ntest.demo.Page3=java.util.Vector\n");
    w.close();
    String dir = System.getProperty("user.dir");
    // initialize is expected to find stereotypes.properties through user.dir, so the property is
    // swapped just for that call and restored in finally, leaving later tests the real directory.
    System.setProperty("user.dir", m_dir.getRoot().getPath());
    try {
      new ExtensionPageLoader().initialize();
    } finally {
      System.setProperty("user.dir", dir);
    }
    // The expected order is the derived class Page1 first, built through its String constructor
    // with "arg", then the property classes in file order, with no.such.Page dropped.
    Object[] pages = ExtensionPageLoader.LoadExtensionPages("oracle.bm.dialog.extension", "Demo",
      new String[] { "Test" }, new Class[] { String.class }, new Object[] { "arg" });
    assertEquals(3, pages.length);
    assertEquals("arg", ((Page1) pages[0]).m_arg);
    assertTrue(pages[1] instanceof StringBuilder);
    // a property naming no class is skipped
    assertTrue(pages[2] instanceof java.util.Vector);
    // A lower-case name and prefix still resolve Page1, and with null types and arguments the
    // no-argument constructor runs, which sets m_arg to "none".
    assertEquals("none", ((Page1) ExtensionPageLoader.LoadExtensionPages("oracle.bm.dialog.extension",
      "demo", new String[] { "test" }, null, null)[0]).m_arg);
    assertEquals(0, ExtensionPageLoader.LoadExtensionPages("", new String[] { "test" }).length);
  }
}
