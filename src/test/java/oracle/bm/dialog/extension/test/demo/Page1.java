package oracle.bm.dialog.extension.test.demo;

/** An extension page found by its derived class name. */
public class Page1
{
  public final String m_arg;

  public Page1() { this("none"); }

  public Page1(String arg) { m_arg = arg; }
}
