/*
 * Stand-in for the host program's registry error.
 */
package oracle.ide.natives.registry;

public class RegistryException extends Exception
{
  public RegistryException(String message)
  {
    super(message);
  }
}
