package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Make various values available to all methods in the thread's execution stack.
 *
 */
public class ThreadContext
{

public static Map getContext( ) {
  return ((Map) MAP.get( ));
}

/**
 * Each thread gets its own HashMap, created on first use, so values put in one thread are not seen
 * in another.
 */
static private ThreadLocal MAP = new ThreadLocal( ) {
  protected synchronized Object initialValue( ) {
    return new HashMap( );
  }
};

}
