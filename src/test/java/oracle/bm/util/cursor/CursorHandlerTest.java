/*
 * Sets cursors on one AWT Frame through CursorHandler.setCursor and checks each result: predefined
 * types, a shared drag-and-drop cursor, a named custom cursor and a fallback to the default type.
 * The frame is disposed in finally, so it is released even when an assertion fails.
 */
package oracle.bm.util.cursor;

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.Frame;

import org.junit.Test;

public class CursorHandlerTest
{
  @Test
  public void setsPredefinedDragAndCustomCursors()
  {
    Frame f = new Frame();
    try {
      CursorHandler.setCursor(f, CursorConstants.s_WAIT_CURSOR, false);
      assertEquals(Cursor.WAIT_CURSOR, f.getCursor().getType());
      CursorHandler.setCursor(f, CursorConstants.s_DROP_DOWN_CURSOR, false);
      assertEquals(Cursor.TEXT_CURSOR, f.getCursor().getType());
      CursorHandler.setCursor(f, CursorConstants.s_COPY_CURSOR, false);
      // This uses assertSame, not a type comparison, because the copy constant must give back the
      // DragSource cursor object itself.
      assertSame(java.awt.dnd.DragSource.DefaultCopyDrop, f.getCursor());
      CursorHandler.setCursor(f, -222, false);
      assertEquals(Cursor.CUSTOM_CURSOR, f.getCursor().getType());
      assertEquals("Drop Down Cursor", f.getCursor().getName());
      CursorHandler.setCursor(f, CursorConstants.s_HELP_CURSOR, false);
      // The help constant is expected to give the default cursor type, not a help-specific one.
      assertEquals(Cursor.DEFAULT_CURSOR, f.getCursor().getType());
      // a null component is reported, not thrown
      CursorHandler.setCursor(null, CursorConstants.s_WAIT_CURSOR, false);
    } finally {
      f.dispose();
    }
  }
}
