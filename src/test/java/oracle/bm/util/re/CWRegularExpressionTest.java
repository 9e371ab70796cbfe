/*
 * Defines by example the dialect CWRegularExpression accepts: literals and escapes, quantifiers,
 * an alternation that binds single atoms, parenthesized groups, angle-bracket subexpressions, sets
 * and shorthand classes, and anchors. The exact and within helpers build a new expression on each
 * call and reduce the returned CWAutomatonState to hit or miss. The four match methods differ in
 * where a match may lie: exactMatch must span the whole input, prefixMatch must start at the
 * beginning, and the two within methods search anywhere.
 */
package oracle.bm.util.re;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CWRegularExpressionTest
{
  private static boolean exact(String pattern, String in)
  {
    return new CWRegularExpression(pattern).exactMatch(in) != null;
  }

  private static boolean within(String pattern, String in)
  {
    return new CWRegularExpression(pattern).firstMatchWithin(in) != null;
  }

  @Test
  public void literalsWildcardsAndQuantifiers()
  {
    assertTrue(exact("abc", "abc"));
    assertFalse(exact("abc", "abd"));
    assertFalse(exact("abc", "ab"));
    assertTrue(exact("a.c", "axc"));
    assertFalse(exact("a.c", "ac"));
    assertTrue(exact("ab*c", "ac"));
    assertTrue(exact("ab*c", "abbbc"));
    assertTrue(exact("ab+c", "abbc"));
    assertFalse(exact("ab+c", "ac"));
    assertTrue(exact("colo?r", "colr"));
    assertTrue(exact("colo?r", "color"));
    assertFalse(exact("colo?r", "coloor"));
    assertNull(new CWRegularExpression("ab*").exactMatch("abxb"));
    assertTrue(exact("a\\.b", "a.b"));
    assertFalse(exact("a\\.b", "axb"));
    assertTrue(exact("a\\tb", "a\tb"));
  }

  @Test
  public void alternativesAndGroups()
  {
    // '|' joins the next atom in parallel with the previous one
    assertTrue(exact("ab|c", "ab"));
    assertTrue(exact("ab|c", "ac"));
    // "ab|c" reads as a followed by b or c, so a lone c fails because the leading a is required.
    assertFalse(exact("ab|c", "c"));
    assertTrue(exact("(ab)+", "ababab"));
    assertFalse(exact("(ab)+", "aba"));
    assertTrue(exact("x(ab)*y", "xy"));

    // Angle brackets mark a capture, and GetSubexp(0) returns the text the bracketed part
    // consumed, here the three b's after "xa".
    CWAutomatonState hit = new CWRegularExpression("a<b+>c").firstMatchWithin("xabbbc");
    assertEquals("bbb", hit.GetSubexp(0));
    // Subexpressions are numbered by opening bracket with the outermost first: 0 is the whole
    // "aa-b", 1 is the a run, 2 is the b run, and index 3 has no bracket and gives an empty
    // string.
    hit = new CWRegularExpression("<<a+>-<b+>>").exactMatch("aa-b");
    assertEquals("aa-b", hit.GetSubexp(0));
    assertEquals("aa", hit.GetSubexp(1));
    assertEquals("b", hit.GetSubexp(2));
    assertEquals("", hit.GetSubexp(3));
    assertEquals("", new CWRegularExpression("a<x*>b").exactMatch("ab").GetSubexp(0));
  }

  @Test
  public void setsRangesAndShorthands()
  {
    assertTrue(exact("[abc]x", "bx"));
    assertFalse(exact("[abc]x", "dx"));
    assertTrue(exact("[a-cx-z]", "y"));
    assertFalse(exact("[a-cx-z]", "d"));
    assertTrue(exact("[^0-9]", "a"));
    assertFalse(exact("[^0-9]", "5"));
    // Inside brackets the dot and the star are plain members, so the set holds just those two
    // characters.
    assertTrue(exact("[.*]", "*"));
    assertTrue(exact("\\d\\d", "42"));
    assertFalse(exact("\\d", "x"));
    assertTrue(exact("\\w+", "a_Z9"));
    assertFalse(exact("\\w", "-"));
    assertTrue(exact("a\\sb", "a b"));
    assertTrue(exact("\\D\\W\\S", "a-x"));
    assertFalse(exact("\\D", "7"));
    assertFalse(exact("\\S", " "));
  }

  @Test
  public void negationEndsWithItsSetOrShorthand()
  {
    assertTrue(exact("\\D\\d", "a1"));
    assertFalse(exact("\\D\\d", "ab"));
    assertTrue(exact("\\W\\w", "-a"));
    assertTrue(exact("[^a]\\d", "b1"));
    assertFalse(exact("[^a]\\d", "bx"));
  }

  @Test
  public void dashFirstOrLastInASetIsAMember()
  {
    assertTrue(exact("[-]x", "-x"));
    assertTrue(exact("[-a]+", "a-a"));
    assertFalse(exact("[-a]", "b"));
    assertTrue(exact("[a-]", "-"));
    assertTrue(exact("[a-][b]", "-b"));
    assertFalse(exact("[a-][b]", "aa"));
  }

  @Test
  public void anchors()
  {
    // ^ and $ anchor only at the start or end of the pattern; in the middle they match themselves,
    // as the last assertion shows.
    assertNull(new CWRegularExpression("^a").firstMatchWithin("ba"));
    assertNotNull(new CWRegularExpression("^a").firstMatchWithin("ab"));
    assertNotNull(new CWRegularExpression("a$").firstMatchWithin("ba"));
    assertNull(new CWRegularExpression("a$").firstMatchWithin("ab"));
    assertTrue(exact("a^b$c", "a^b$c"));
  }

  @Test
  public void theFourMatchMethodsOnHitAndMiss()
  {
    CWRegularExpression re = new CWRegularExpression("<b+>");
    // On "abbbc" firstMatchWithin stops at the shortest hit at the earliest position, one b, while
    // longestMatchWithin on "abcbbbc" prefers the three-b run to the earlier single b.
    assertEquals("b", re.firstMatchWithin("abbbc").GetSubexp(0));
    assertNull(re.firstMatchWithin("xyz"));
    assertEquals("bbb", re.longestMatchWithin("abcbbbc").GetSubexp(0));
    assertNull(re.longestMatchWithin("xyz"));
    assertEquals("b", re.prefixMatch("bbx").GetSubexp(0));
    assertNull(re.prefixMatch("abb"));
    assertNotNull(re.exactMatch("bbb"));
    assertNull(re.exactMatch("bbba"));

    // An expression built without a pattern matches nothing.
    CWRegularExpression empty = new CWRegularExpression();
    assertNull(empty.exactMatch("a"));
    assertNull(empty.firstMatchWithin("a"));
  }

  @Test
  public void metaCharactersAndDump()
  {
    String meta = "^+.*?|$[]-\\()<>";
    for (int i = 0; i < meta.length(); i++)
      assertTrue(meta.charAt(i) + " is meta", CWRegularExpression.isMeta(meta.charAt(i)));
    assertFalse(CWRegularExpression.isMeta('a'));
    assertFalse(CWRegularExpression.isMeta('{'));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    CWRegularExpression re = new CWRegularExpression("a<b>");
    re.Dump(new PrintStream(out, true));
    re.fa().Dump(new PrintStream(out, true));
    assertTrue(out.toString().startsWith("RegularExpression::exp a<b>"));
    // The automaton dump labels each transition with the character's integer code, so the b edge
    // appears as that number between the arrows.
    assertTrue(out.toString().contains("--" + (int) 'b' + "-->"));
    assertTrue(out.toString().contains("subexp 0"));
  }
}
