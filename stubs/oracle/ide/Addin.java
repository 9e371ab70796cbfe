/*
 * Stand-in for the host program's extension interface: the host calls initialize once when it
 * loads the extension.
 */
package oracle.ide;

public interface Addin
{
  void initialize();
}
