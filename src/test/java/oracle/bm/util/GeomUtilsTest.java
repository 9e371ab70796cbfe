/*
 * Checks segment intersection, rounding to a step, point snapping, and the point-near-line and
 * point-in-rectangle helpers of GeomUtils. Each check uses fixed coordinates whose answer is
 * worked out by hand.
 */
package oracle.bm.util;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.Test;

public class GeomUtilsTest
{
  @Test
  public void intersectionsOfCrossingParallelAndAxisSegments()
  {
    // Each segment is passed as x1, y1, x2, y2; the diagonals of the 10 by 10 square cross at
    // (5,5).
    assertEquals(new Point(5, 5), GeomUtils.lineIntersection(0, 0, 10, 10, 0, 10, 10, 0));
    // a vertical segment with a sloped one that starts on it, either way round
    assertEquals(new Point(0, 5), GeomUtils.lineIntersection(0, 0, 0, 10, 0, 5, 10, 15));
    assertEquals(new Point(0, 5), GeomUtils.lineIntersection(0, 5, 10, 15, 0, 0, 0, 10));
    // a horizontal segment with a sloped one that starts on it
    assertEquals(new Point(5, 0), GeomUtils.lineIntersection(0, 0, 10, 0, 5, 0, 15, 10));
    assertEquals(new Point(3, 4), GeomUtils.lineIntersection(3, 0, 3, 10, 0, 4, 10, 4));
    // Parallel segments, vertical or sloped, give null. So do segments whose lines meet outside
    // one of them: (0,0)-(1,1) and (5,10)-(10,5) lie on lines meeting at (7.5,7.5), past the first
    // segment's end.
    assertNull(GeomUtils.lineIntersection(0, 0, 0, 10, 5, 0, 5, 10));
    assertNull(GeomUtils.lineIntersection(0, 0, 10, 10, 0, 1, 10, 11));
    assertNull(GeomUtils.lineIntersection(0, 0, 1, 1, 5, 10, 10, 5));
  }

  @Test
  public void roundingAndSnapping()
  {
    // roundDown moves toward negative infinity, so -7 with step 5 gives -10 rather than -5;
    // roundTo picks the nearest multiple, so 8 gives 10.
    assertEquals(5, GeomUtils.roundDown(7, 5));
    assertEquals(-10, GeomUtils.roundDown(-7, 5));
    assertEquals(10, GeomUtils.roundUp(7, 5));
    assertEquals(10, GeomUtils.roundTo(8, 5));
    assertEquals(5f, GeomUtils.roundDown(7f, 5f), 0f);
    assertEquals(-10f, GeomUtils.roundDown(-7f, 5f), 0f);
    assertEquals(10f, GeomUtils.roundUp(7f, 5f), 0f);
    // The float forms follow the same rule: 10.5 rounds up to 15, and 0.3 with step 0.25 rounds up
    // to 0.5. A step of 0 returns the value unchanged.
    assertEquals(15f, GeomUtils.roundUp(10.5f, 5f), 0f);
    assertEquals(0.5f, GeomUtils.roundUp(0.3f, 0.25f), 0f);
    assertEquals(-15f, GeomUtils.roundDown(-10.5f, 5f), 0f);
    assertEquals(7f, GeomUtils.roundDown(7f, 0f), 0f);
    Point p = new Point(8, 12);
    // snapPoint changes p in place, moving each coordinate to its nearest multiple of 5, so 8
    // becomes 10 and 12 becomes 10.
    GeomUtils.snapPoint(p, 5);
    assertEquals(new Point(10, 10), p);
  }

  @Test
  public void nearLineAndRectangle()
  {
    Dimension tolerance = new Dimension(2, 2);
    // With a 2 by 2 tolerance, (10,1) lies 1 unit off the segment and counts as near, while (10,5)
    // lies 5 units off and does not.
    assertTrue(GeomUtils.pointNearLine(new Point(0, 0), new Point(20, 0), new Point(10, 1), tolerance));
    assertFalse(GeomUtils.pointNearLine(new Point(0, 0), new Point(20, 0), new Point(10, 5), tolerance));
    assertTrue(GeomUtils.pointInRectangle(5, 5, 0, 0, 10, 10));
    assertFalse(GeomUtils.pointInRectangle(15, 5, 0, 0, 10, 10));
    assertEquals(6, GeomUtils.highestCommonFactor(12, 18));
  }
}
