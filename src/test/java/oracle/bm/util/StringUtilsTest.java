/*
 * Checks reading lines with backslash continuation, quote-aware tokenizing, and splitting on a
 * delimiter into strings or floats.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class StringUtilsTest
{
  @Test
  public void readsContinuedLinesAndTokenizes() throws Exception
  {
    BufferedReader in = new BufferedReader(new StringReader("  abc\\\ndef  \nx  \"y z\"\n"));
    // Surrounding spaces are trimmed and a trailing backslash joins the next line, so "  abc\" and
    // "def  " give "abcdef"; a backslash at the very end of input is dropped, giving "end".
    assertEquals("abcdef", StringUtils.readLine(in));
    // The quotes keep "y z" as one token, and the next readLine finds the input used up and
    // returns null.
    assertArrayEquals(new String[] { "x", "y z" }, StringUtils.tokenizeLine(in));
    assertNull(StringUtils.readLine(in));
    assertEquals("end", StringUtils.readLine(new BufferedReader(new StringReader("end\\"))));

    // A leading empty field is kept, but the empty field between a and b is not. The empty string
    // gives no tokens, and "x" in the float list becomes 0.
    assertArrayEquals(new String[] { "", "a", "b" }, StringUtils.tokenizeString(",a,,b", ','));
    assertEquals(0, StringUtils.tokenizeString("").length);
    assertArrayEquals(new float[] { 1.5f, 0f, 2f }, StringUtils.tokenizeFloatList("1.5,x,2", ','), 0f);
  }
}
