/*
 * Stand-in for the host program's engine exception.
 */
package oracle.jdeveloper.engine;

public class EngineException extends Exception
{
  public EngineException(String message)
  {
    super(message);
  }
}
