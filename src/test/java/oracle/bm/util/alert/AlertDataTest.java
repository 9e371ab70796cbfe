/*
 * Checks splitting on a multi-character delimiter and that CWMessageBox returns flags naming the
 * pressed button.
 */
package oracle.bm.util.alert;

import static org.junit.Assert.*;

import javax.swing.JFrame;

import oracle.bm.util.DialogPresser;

import org.junit.Test;

public class AlertDataTest
{
  @Test
  public void tokeniserSplitsOnAWholeDelimiter()
  {
    // "a::b::" splits into "a", "b" and a final empty token; the empty string gives one token, and
    // null gives none.
    CWStringTokeniser t = new CWStringTokeniser("a::b::", "::");
    assertEquals(3, t.numberOfTokens());
    assertEquals("a", t.getToken(0));
    assertEquals("b", t.getToken(1));
    assertEquals("", t.getToken(2));
    assertEquals(1, new CWStringTokeniser("", "::").numberOfTokens());
    assertEquals(0, new CWStringTokeniser(null, "::").numberOfTokens());
  }

  @Test
  public void messageBoxAnswersThePressedButton() throws Exception
  {
    JFrame frame = new JFrame("Box");
    try {
      CWMessageBox box = new CWMessageBox(frame, "Save?", CWMessageBox.TYPE_CAUTION,
                                          Defs.BUTTON_YES | Defs.BUTTON_NO);
      // runDialog blocks until the presser clicks; "No" on a Yes/No box answers BAS|BAC, and "OK"
      // alone answers BAS.
      Thread presser = DialogPresser.press("No");
      assertEquals(Defs.BAS | Defs.BAC, box.runDialog());
      presser.join();
      box = new CWMessageBox(frame, "Done", CWMessageBox.TYPE_NOTE, Defs.BUTTON_OK);
      DialogPresser.press("OK");
      assertEquals(Defs.BAS, box.runDialog());
    } finally {
      frame.dispose();
    }
  }
}
