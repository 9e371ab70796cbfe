/*
 * Maps integer cursor codes to AWT cursors and applies the chosen cursor to a component.
 * CursorHandler falls back to this handler. Codes -1 to -4 select the drag-and-drop cursors from
 * DragSource, and codes 1 to 13 select predefined Cursor types. Codes -16 and -21 select the hand
 * and text cursors. Code -222 builds a custom image cursor once and caches it in a static field.
 * Every other code gets the default cursor.
 */
package oracle.bm.util.cursor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

import oracle.bm.util.ResourcePicker;
import oracle.javatools.util.BundleLoader;

class AWTCursorHandler implements CursorConstants, CursorHandler.Handler {

	/**
	 * Cached result for code -222, shared by all instances. Once set, either to the image cursor
	 * or to the default fallback, it is never rebuilt.
	 */
	private static Cursor s_CUSTOM_DROP_DOWN_CURSOR = null;

	/**
	 * Sets the current cursor.
	 * @param c AWT Component
	 * @param cstvar int Cursor constant e.g CursorConstants.s_COPY_CURSOR
	 * @param bForceUpdate boolean - currently unimplemented
	 */
    public void setCursor(Component c, int cstvar, boolean bForceUpdate) {

		// cur holds a ready cursor object and n holds a predefined Cursor type. The final step
		// uses n only when cur is still null. That is why n starts at 0, which is
		// Cursor.DEFAULT_CURSOR.
		Cursor cur = null;
		int n = 0;

		switch (cstvar) {
			// custom drop-down cursor, falls back to the default cursor
			case -222:
				{
					Toolkit tk = Toolkit.getDefaultToolkit();
					final Dimension d = tk.getBestCursorSize(32, 32);
					// A zero width or height from getBestCursorSize means the platform offers no
					// custom cursors. In that case the default cursor is used and the image is
					// never loaded.
					if ((d.width == 0) || (d.height == 0))
						n = Cursor.DEFAULT_CURSOR;
					else {

						// The cursor is built only on first use. If loading the bundle or the
						// image fails, or creating the cursor fails, the default cursor is stored
						// instead, so the failing path is not retried on later calls.
						if (s_CUSTOM_DROP_DOWN_CURSOR == null)
                        try {
								final ResourcePicker resPick = new ResourcePicker(BundleLoader.getBundle("oracle.bm.util.res.DefaultResource"));
							final Image im = tk.createImage(customDropCursorURL);
								final String name = resPick.getString("Drop_Down_Cursor");
								// The hotspot is the image's top-left corner.
								final Point p = new Point(0, 0);
								s_CUSTOM_DROP_DOWN_CURSOR = tk.createCustomCursor(im, p, name);
                        }
						catch (final Exception e) {
								s_CUSTOM_DROP_DOWN_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
							}
						cur = s_CUSTOM_DROP_DOWN_CURSOR;
                        }
				}
				break;
			case s_DROP_DOWN_CURSOR:
				n = Cursor.TEXT_CURSOR;
				break;
			case s_GRAB_WARP_POINT_SNAP_CURSOR:
				n = Cursor.HAND_CURSOR;
				break;
			case -4:
            cur = java.awt.dnd.DragSource.DefaultLinkDrop;
				break;
			case s_MOVE_CURSOR:
            cur = java.awt.dnd.DragSource.DefaultMoveDrop;
				break;
			case s_COPY_CURSOR:
            cur = java.awt.dnd.DragSource.DefaultCopyDrop;
				break;
			case s_DENIED_CURSOR:
            cur = java.awt.dnd.DragSource.DefaultCopyNoDrop;
				break;
			case s_CREATE_CURSOR:
            n = Cursor.DEFAULT_CURSOR;
				break;
			case s_TEXT_CURSOR:
            n = Cursor.TEXT_CURSOR;
				break;
			case s_WAIT_CURSOR:
            n = Cursor.WAIT_CURSOR;
				break;
			case s_GRAB_SOUTH_WEST_CURSOR:
				n = Cursor.SW_RESIZE_CURSOR;
				break;
			case s_GRAB_SOUTH_EAST_CURSOR:
				n = Cursor.SE_RESIZE_CURSOR;
				break;
			case s_GRAB_NORTH_WEST_CURSOR:
				n = Cursor.NW_RESIZE_CURSOR;
				break;
			case s_GRAB_NORTH_EAST_CURSOR:
				n = Cursor.NE_RESIZE_CURSOR;
				break;
			case s_GRAB_NORTH_CURSOR:
				n = Cursor.N_RESIZE_CURSOR;
				break;
			case s_GRAB_SOUTH_CURSOR:
				n = Cursor.S_RESIZE_CURSOR;
				break;
			case s_GRAB_WEST_CURSOR:
				n = Cursor.W_RESIZE_CURSOR;
				break;
			case s_GRAB_EAST_CURSOR:
				n = Cursor.E_RESIZE_CURSOR;
				break;
			case s_GRAB_WARP_POINT_CURSOR:
				n = Cursor.HAND_CURSOR;
				break;
			case s_GRAB_MOVE_CURSOR:
				n = Cursor.MOVE_CURSOR;
				break;
			default:
				n = Cursor.DEFAULT_CURSOR;
        }
		// Codes that produced a ready cursor object keep it. All other codes resolve n through
		// getPredefinedCursor; for example, code 3 gives Cursor.WAIT_CURSOR.
		cur = cur == null? Cursor.getPredefinedCursor(n) : cur;
		c.setCursor(cur);
    }
}
