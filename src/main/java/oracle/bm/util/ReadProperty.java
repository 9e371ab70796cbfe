package oracle.bm.util;

/**
 * Reads a named property; implementations may reject names with IllegalArgumentException.
 */
public abstract interface ReadProperty
{
  public abstract Object getProperty(String name)
    throws IllegalArgumentException;
}
