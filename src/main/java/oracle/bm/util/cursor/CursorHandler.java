/*
 * Chooses one process-wide cursor handler and routes every setCursor call through it. The handler
 * is created lazily on the first setCursor call. A class named by a system property wins;
 * otherwise a toolkit whose class name ends with the Win32 signature selects the Win32 handler. If
 * neither applies, or loading fails, the AWT handler is used. Handler classes are created by
 * reflection, so each needs a public no-argument constructor and must implement the nested Handler
 * interface.
 */
package oracle.bm.util.cursor;

import java.awt.Component;
import java.awt.Toolkit;

/**
 * A cursor handler to handle some additional cursors such
 * as drop-down cursor. It caters for custom cursors and
 * win32 specific additions.
 * The win32 class is optional, determined by system property.
 */
public abstract class CursorHandler implements CursorConstants {

	/** Class name to use for cursor handling */
	public final static String s_CLASS_PROPERTY = "oracle.bm.util.cursor.CursorHandler";

	/** Class name of win32 cursor handler - created from s_WIN32_CLASS if JDK is patched */
	public final static String s_WIN32_CLASS = "oracle.bm.util.cursor.win32.Win32CursorHandler";

	/** Signature of patched Win32 JDK */
	public final static String s_TOOLKIT_ENDBIT = "WObmToolkit";

	/** The cursor handler singleton */
	private static Handler s_handlerInstance;

	public static interface Handler {
		/**
		 * Sets the cursor a specified awt Component.
		 * @param c AWT Component
		 * @param cstvar int cursor, one of the cursor constants, e.g CursorConstants.s_COPY_CURSOR
		 * @param bForceUpdate boolean force update
		 */
		public void setCursor(Component c, int cstvar, boolean bForceUpdate);
	}

	/**
	 * Create the instance of the handler.
	 * The internal handler is AWT, unless another is specified.
	 * <pre>
	 * System.setProperty("oracle.bm.util.cursor.CursorHandler", s_WIN32_CLASS);
	 * </pre> 
	 * However, if the Win32 patch is installed, then the win32 cursor handler
	 * will be automatically activated.
	 * 
	 */
	private static void getInstance() {

		// Later calls return at once, so the choice made the first time holds for the life of the
		// process.
		if (s_handlerInstance != null)
			return;

		try {
			String n = System.getProperty(s_CLASS_PROPERTY);

			// The toolkit name check runs only when the property is unset, so an explicit property
			// overrides the automatic Win32 choice.
			if (n == null) {
				final Class c1 = Toolkit.getDefaultToolkit().getClass();
				if (c1.getName().endsWith(s_TOOLKIT_ENDBIT))
					n = s_WIN32_CLASS;
			}
			if (n != null) {
				// Any of these throws here: a missing class, a class that does not implement
				// Handler, or a failing constructor. The stack trace is printed and the finally
				// block substitutes the AWT handler.
				final Class c = Class.forName(n);
				s_handlerInstance = (Handler) c.newInstance();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after both success and failure, so s_handlerInstance is never null when this
			// method returns.
			if (s_handlerInstance == null)
				s_handlerInstance = new AWTCursorHandler();
		}
	}

	/**
	 * Sets the cursor a specified awt Component.
	 * @param c AWT Component
	 * @param cstvar int cursor, one of the cursor constants, e.g CursorConstants.s_COPY_CURSOR
	 * @param bForceUpdate boolean force update
	 */
	public static void setCursor(Component c, int cstvar, boolean bForceUpdate) {

		if (s_handlerInstance == null)
			getInstance();

		// Any Throwable from the handler, such as a NullPointerException for a null component, is
		// printed and swallowed. Cursor changes therefore never pass an error back to the caller.
		try {
		s_handlerInstance.setCursor(c, cstvar, bForceUpdate);
		} catch (final Throwable e) {
		e.printStackTrace();
		}
	}

	/**
	 * Simple test.
	 */
	public static void main(String[] args) throws Exception {

		final java.awt.Frame f = new java.awt.Frame();
		f.setBounds(100, 100, 300, 300);
		f.setVisible(true);

		// Each id is applied to the frame two seconds apart, and the parallel name array labels it
		// in the printed line. Ids with no case in the AWT handler, such as 0 and -5, show the
		// default cursor there.
		final int[] cursorIds = new int[] { s_DEFAULT_CURSOR, s_CREATE_CURSOR, s_DENIED_CURSOR, s_HELP_CURSOR, s_WAIT_CURSOR, s_GRAB_MOVE_CURSOR, s_GRAB_NORTH_CURSOR, s_GRAB_SOUTH_CURSOR, s_GRAB_NORTH_WEST_CURSOR, s_GRAB_NORTH_EAST_CURSOR, s_GRAB_SOUTH_WEST_CURSOR, s_GRAB_SOUTH_EAST_CURSOR, s_GRAB_WEST_CURSOR, s_GRAB_EAST_CURSOR, s_GRAB_WARP_POINT_CURSOR, s_GRAB_WARP_POINT_SNAP_CURSOR,
			s_TEXT_CURSOR, s_DROP_DOWN_CURSOR, s_COPY_CURSOR, s_MOVE_CURSOR };

		final String[] cursorNames = new String[] { "s_DEFAULT_CURSOR", "s_CREATE_CURSOR", "s_DENIED_CURSOR", "s_HELP_CURSOR", "s_WAIT_CURSOR", "s_GRAB_MOVE_CURSOR", "s_GRAB_NORTH_CURSOR", "s_GRAB_SOUTH_CURSOR", "s_GRAB_NORTH_WEST_CURSOR", "s_GRAB_NORTH_EAST_CURSOR", "s_GRAB_SOUTH_WEST_CURSOR", "s_GRAB_SOUTH_EAST_CURSOR", "s_GRAB_WEST_CURSOR", "s_GRAB_EAST_CURSOR", "s_GRAB_WARP_POINT_CURSOR", "s_GRAB_WARP_POINT_SNAP_CURSOR",
			"s_TEXT_CURSOR", "s_DROP_DOWN_CURSOR", "s_COPY_CURSOR", "s_MOVE_CURSOR" };

		for (int i = 0; i < cursorIds.length; i++) {
			Thread.sleep(2000);
			System.out.println("Trying " + cursorIds[i] + " name " + cursorNames[i]);
			setCursor(f, cursorIds[i], false);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
	 * need no try block.
	 */
	static Class classForName(String p_className) {
		try {
			return Class.forName(p_className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
