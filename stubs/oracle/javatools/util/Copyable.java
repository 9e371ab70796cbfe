/*
 * Stand-in for the host program's copy protocol: copies this object's state into the receiver,
 * or into a new object when the receiver is null, and returns the copy.
 */
package oracle.javatools.util;

public interface Copyable
{
  Object copyTo(Object receiver);
}
