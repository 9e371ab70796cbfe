/*
 * Shared state and event codes: characters take 0 to 255, and synthetic events from 256 up cover
 * empty moves, any character, buffer ends, optional edges and subexpression markers.
 */
package oracle.bm.util.re;

public interface RegExpConstants
{
	public static final int startState = 0;
	public static final int invalidState = -1;
	
	public static final int emptyEvent = 256;	//epsilon
	public static final int anyEvent = 257;
	
	public static final int bufferStart = 258;	//^ (inRange == false)
	public static final int bufferEnd = 259;		//inRange == false
	public static final int numberOfRealEvents = 260;
	
	public static final int optionalEvent = 261;

	public static final int openSubexp = 262;
	public static final int closeSubexp = 263;
	
}
