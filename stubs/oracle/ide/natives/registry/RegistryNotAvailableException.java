/*
 * Stand-in for the host program's error for a registry that can't be reached.
 */
package oracle.ide.natives.registry;

public class RegistryNotAvailableException extends RegistryException
{
  public RegistryNotAvailableException(String message)
  {
    super(message);
  }
}
