/*
 * Extends ReadProperty with a String-keyed setter that returns a boolean.
 */
package oracle.bm.util;

public interface WriteProperty
    extends ReadProperty
{
    boolean setProperty(String s, Object obj)
        throws IllegalArgumentException;
}
