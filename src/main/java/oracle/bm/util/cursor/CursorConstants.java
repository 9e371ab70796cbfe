/*
 * Cursor codes understood by the cursor handlers, and the image of the custom drop-down cursor.
 */
package oracle.bm.util.cursor;

import java.net.URL;

public interface CursorConstants {
	public final static int s_DEFAULT_CURSOR = 0;
	public final static int s_CREATE_CURSOR = 1;
	public final static int s_DENIED_CURSOR = -1;
	public final static int s_HELP_CURSOR = -5;
	public final static int s_WAIT_CURSOR = 3;
	public final static int s_GRAB_MOVE_CURSOR = 13;
	public final static int s_GRAB_NORTH_CURSOR = 8;
	public final static int s_GRAB_SOUTH_CURSOR = 9;
	public final static int s_GRAB_NORTH_WEST_CURSOR = 6;
	public final static int s_GRAB_NORTH_EAST_CURSOR = 7;
	public final static int s_GRAB_SOUTH_WEST_CURSOR = 4;
	public final static int s_GRAB_SOUTH_EAST_CURSOR = 5;
	public final static int s_GRAB_WEST_CURSOR = 10;
	public final static int s_GRAB_EAST_CURSOR = 11;
	public final static int s_GRAB_WARP_POINT_CURSOR = 12;
	public final static int s_GRAB_WARP_POINT_SNAP_CURSOR = -16;
	public final static int s_TEXT_CURSOR = 2;
	public final static int s_DROP_DOWN_CURSOR = -21;
	public final static int s_COPY_CURSOR = -2;
	public final static int s_MOVE_CURSOR = -3;

	/** Image of the custom drop-down cursor (code -222), 32x32 with its hotspot top left */
	public final static URL customDropCursorURL = CursorConstants.class.getResource("image/drop_down_cursor.gif");
}
