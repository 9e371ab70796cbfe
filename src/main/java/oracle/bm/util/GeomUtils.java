/*
 * Static integer and float geometry helpers: segment intersection, distances, rounding to
 * multiples, grid snapping, clip-code hit testing of segments against boxes, rotation about the
 * origin, and constraining a line to axis or diagonal directions. No state is kept; methods given
 * a Point or Rectangle to modify write the result into it. The rounding methods call one another
 * for negative values, and snapPoint and snapRect go through roundTo. pointNearLine builds a box
 * and hands it to rectNearLine, which relies on getClipCode. constrainLine gathers candidates from
 * guessConstrainLine and ranks them with lineLength.
 */
package oracle.bm.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class GeomUtils 
{
	/**
	 * Intersects segment (sx1,sy1)-(sx2,sy2) with segment (sx3,sy3)-(sx4,sy4) and returns the
	 * meeting point truncated to int, or null. Axis-aligned pairs are tested exactly first.
	 * Otherwise each line is put in slope-intercept form, a vertical one is handled by evaluating
	 * the other line at its x, and the point is kept only if it lies within both bounding boxes
	 * widened by one. Example: (0,0)-(10,10) and (0,10)-(10,0) give a1=1, b1=0, a2=-1, b2=10, so
	 * rx=(10-0)/(1+1)=5, ry=5 and Point(5,5).
	 */
	public final static Point lineIntersection (
		int sx1, int sy1, int sx2, int sy2, int sx3, int sy3, int sx4, int sy4 )
	{
	    // A vertical first segment crossing a horizontal second one meets it exactly at (sx1, sy3)
	    // when each lies within the other's range.
	    if ( sx2 == sx1 ) {
	        if ( sy3 == sy4 ) {
	            if (sx1 >= Math.min(sx3, sx4) &&
			       sx1 <= Math.max(sx3, sx4) &&
			       sy3 >= Math.min(sy1, sy2) &&
			       sy3 <= Math.max(sy1, sy2)) {
	               return new Point(sx1, sy3);
	           }
	           return null;
	        }
	        else if (sx3 == sx4) {
	            return null;
	        }
	    }
	    if(sy2==sy1) {
	        if ( sx3 == sx4 &&
			       sy2>=Math.min(sy3, sy4) &&
			       sy2<=Math.max(sy3, sy4) &&
			       sx3>=Math.min(sx1, sx2) &&
			       sx3<=Math.max(sx1, sx2)) {
	       	    return new Point(sx3, sy2);
	        }
	        if(sy3 == sy4) {
	            return null;
	        }
	    }

	    // Slopes a1, a2 and intercepts b1, b2 stay 0 for a vertical line, which is handled by the
	    // branches below.
	    double a1=0, b1=0, a2=0, b2=0, rx=0, ry=0;
	    
	    if ( sx2 != sx1 ) {
	        if ( sy2 == sy1 ) {
	            a1 = 0;
	            b1 = sy2;
	        } else {
	            a1 = (double)(sy2-sy1)/(double)(sx2-sx1);
	            b1 = (double)sy2 - a1 * sx2;
	        }
	    }

	    if ( sx3 != sx4 ) {
	        if ( sy3 == sy4 ) {
	            a2 = 0;
	            b2 = sy3;
	        }
	        else {
	            a2 = (double)(sy3-sy4)/(double)(sx3-sx4);
	            b2 = (double)sy3 - a2 * sx3;
	        }
	    }

	    if ( sx1 == sx2 ) {						// first line is vertical
	        rx = sx1;
	        ry = a2 * rx + b2;
	    }
	    else
	    if ( sx3 == sx4 ) {						// second line is vertical
	        rx = sx3;
	        ry = a1 * rx + b1;
	    }
	    else
	    if ( a1 == a2 ) {						// parallel lines
	        return null;
        }
        else {
	        // Equating a1*x+b1 with a2*x+b2 gives x=(b2-b1)/(a1-a2); a1 differs from a2 here, so
	        // the denominator is non-zero.
	        rx = (b2-b1) / (a1-a2);
	        ry = a1 * rx + b1;
	    }
	
	    if ( rx >= Math.min(sx3, sx4)-1 &&		// leaves a pixel of tolerance
		     rx >= Math.min(sx1, sx2)-1 && 
		     rx <= Math.max(sx3, sx4)+1 &&
		     rx <= Math.max(sx1, sx2)+1 &&
		     ry >= Math.min(sy3, sy4)-1 &&
		     ry >= Math.min(sy1, sy2)-1 &&
		     ry <= Math.max(sy3, sy4)+1 &&
		     ry <= Math.max(sy1, sy2)+1 ) {
		     return new Point((int)rx, (int)ry);
	    }
	    
	    return null;
	}
	


	/**
	 * Intersects the line through p and q with the segment from r to s, writing the point into
	 * rv[0], rv[1] and returning true, or returning false when they are parallel or the crossing
	 * lies outside r–s. With p + u2*(q-p) = r + u1*(s-r), u1 is the parameter along r–s and u2
	 * along p–q. Only u1 is limited to [0,1], so p–q acts as an unbounded line. Example: p=(0,0),
	 * q=(1,1), r=(0,2), s=(2,0) give u1_d=-4, u1=0.5, u2=1 and rv=(1,1).
	 */
	public final static boolean lineIntersectionLimit (float p[], float q[], float r[], float s[], float rv[])
	{
		/**
		* <P>Just uses parametric equation for two lines.</P>
		*
		*/
		float sx1, sy1, dx1, dy1;
		float sx2, sy2, dx2, dy2;
		sx1 = p[0];
		sy1 = p[1];
		dx1 = q[0]-p[0];
		dy1 = q[1]-p[1];
		sx2 = r[0];
		sy2 = r[1];
		dx2 = s[0]-r[0];
		dy2 = s[1]-r[1];
		
		float u1;
		float u2;
		if (dx1 != 0) {
			float u1_d = (dy2 - dy1*dx2/dx1);
			if (u1_d == 0) {
				return false;
			}
			u1 = ((sy1 + dy1/dx1*(sx2-sx1) - sy2) / u1_d);
			u2 = (sx2 + u1*dx2 - sx1)/dx1; 
		} else if (dx2 != 0.0) {
			// ... then we know dx1 must be zero.
			float u2_d = dy1 - dy2*dx1/dx2;
			if (u2_d == 0) {
				return false;
			}
			u2 = ((sy2 + dy2/dx2*(sx1-sx2) - sy1) / u2_d);
			u1 = (sx1 + u2*dx1 - sx2)/dx2;
		} else { 
			// ... lines are parallel.
			return false;
		}

		// u1 outside [0,1] means the crossing lies beyond r or beyond s.
		if (u1 < 0) return false;
		if (u1 > 1) return false;

		rv[0] = sx1 + u2*dx1; // or rx = sx2 + u1*dx2;
		rv[1] = sy1 + u2*dy1; // or ry = sy2 + u1*dy2;
		
		return true;
	}



	public static float euclideanDistance (float a[], float b[]) {
		float dx = a[0]-b[0];
		float dy = a[1]-b[1];
		return (float)Math.sqrt(dx*dx+dy*dy);
	}



	/** 
	* Returns the array {m, n} of integers satisfying mA = nB where
	* for B any real number, and for A=Aa/Ab, Aa and Ab integers with the highest common factor = 1.
	* There are an infinite number of possible values of m and n (because they are integers and not real numbers).
	* Returns the smallest positive m and n (though either one of them may not fully simplify if the other does).  
	*
	* @return An array of 2 elements {m, n} satisfying mA = nB for A and B real numbers
	*
	*/
	public final static int[] commonDenominator(int numer, int denom) {
		// Dividing both by their highest common factor reduces the fraction, e.g. (6, 8) has
		// factor 2 and gives {3, 4}. A zero argument makes the factor 1, leaving both values
		// unchanged.
		int hcf = highestCommonFactor (numer, denom);
		int[] array = new int[2];
		array[0] = numer/hcf;
		array[1] = denom/hcf;
		return array;
	}



	/** 
	* @return the highest common factor of a and b
	*
	*/
	public final static int highestCommonFactor(int a, int b) {
		// Starts at 1 so that a zero argument, which skips the loop, returns 1. Example (12, 18):
		// tb becomes 18%12=6, then hcf is set to 6 and ta becomes 12%6=0, so 6 is returned.
		int hcf=1;  
		int ta=Math.abs(a), tb=Math.abs(b);
		// Repeatedly take the larger number modulo the smaller one until one of them reaches 0.
		while (ta!=0 && tb!=0) {
			hcf = ta;
			if (ta>tb) {
				hcf = tb;
				ta = ta%tb;
			}
			else { 
				tb = tb%ta;
			}
		}
		return hcf;
	} 



	/** 
	* Return value, rounded to the nearest integer multiple of positive interval.
	*
	* @return an integer.
	*/
	public final static int roundTo(int value, int interval) {
		// Adding half the interval before rounding down rounds halves away from zero. For example,
		// roundTo(7,5)=roundDown(9,5)=5, roundTo(8,5)=roundDown(10,5)=10, and negatives mirror
		// this, so roundTo(-8,5)=-10. The half is found by integer division, so it is 2 for an
		// interval of 5.
		if (value<0) {
			return -roundDown(-value+interval/2, interval);
		} else { 
			return roundDown(value+interval/2, interval);
		}
	}



	/** 
	* Return value, rounded down to the nearest integer multiple of positive interval.
	*
	* @return an integer.
	*/
	public final static int roundDown(int value, int interval) {
		// An interval of 0 returns the value unchanged. A negative value is negated and rounded
		// up, so the result is the lower multiple, e.g. roundDown(-7,5) = -roundUp(7,5) = -10.
		// Integer.MIN_VALUE is excluded because negating it overflows.
		if (interval==0) {
			return value;
		}  else if (value<0 && value!=Integer.MIN_VALUE) {
			return -roundUp(-value, interval);
		} else { 
			return value/interval*interval;
		}
	}



	public final static float roundDown(float value, float interval) {
		if (interval==0) {
			return value;
		}  else if (value<0 && value!=Float.MIN_VALUE) {
			return -roundUp(-value, interval);
		} else { 
			return (float) Math.floor(value/interval)*interval;
		}
	}



	/** 
	* Will never be called with a value greater than Max-interval-1.
	* 
	* @return an integer.
	*/
	public final static int roundUp(int value, int interval) {
		/* Check to see if value is max size; this can only be 1 less than the
		(interval size)*(maximum multiple by interval size) since this method will never be 
		called with a value exceeding this. */

		if (value>=Integer.MAX_VALUE) { return roundUp(Integer.MAX_VALUE-1-interval, interval); } 
		else if (value<0) {
			// Mirrors roundDown for negatives: roundUp(-7,5) = -roundDown(7,5) = -5.
			return -roundDown(-value, interval);
		} else {
			// Adding interval-1 before truncating gives the ceiling: roundUp(7,5) computes
			// 11/5*5=10, while roundUp(10,5) computes 14/5*5=10. A sum that wraps past
			// Integer.MAX_VALUE comes out smaller than value, and value is then rounded down
			// instead.
			int newVal = value+(interval-1);
			// Check for overflow of integer value.
			if (newVal<value) {
				assert newVal<value : "Int overflow in roundUp method"; 
				return roundDown(value, interval);
			}
			else {
				return roundDown(value+(interval-1), interval);
			}
		}
	}



	/** 
	* Will never be called with a value greater than Max-interval-1.
	* 
	* @return a float.
	*/
	public final static float roundUp(float value, float interval) {
		/* Check to see if value is max size; this can only be 1 less than the
		(interval size)*(maximum multiple by interval size) since this method will never be 
		called with a value exceeding this. */

		if (value>=Float.MAX_VALUE) { return roundUp(Float.MAX_VALUE-interval, interval); } 
		else if (value<0) {
			return -roundDown(-value, interval);
		} else {
			return (float) Math.ceil(value/interval)*interval;
		}
	}



	/** 
	* Get whether (px, py) is inside box defined at top left corner x,y (tlx, tly) and size sx by sy.
	*
	* @return true or false depending on whether the point is in or on the defined area.
	*/
	public final static boolean pointInRectangle(int px, int py, int tlx, int tly, int sx, int sy) { 
		boolean b = false;
		// Both edges are inclusive, so a size of sx covers the sx+1 columns from tlx to tlx+sx.
		if (px>=tlx && px<=tlx+sx && py>=tly && py<=tly+sy) { 
			b=true;
		}
		return b;
	}  



	/** 
	* Get the length of a line between two points.
	*
	* @return An integer.
	*
	*/
	public final static int lineLength(int startX, int startY, int endX, int endY) {
		// The length is truncated rather than rounded: (0,0)-(3,4) gives 5, but (0,0)-(1,1) gives
		// 1.
		double dp = Math.sqrt(Math.pow((double)(startX-endX), 2) + Math.pow((double)(startY-endY), 2)); 
		return (int)(dp);
	}



	/** 
	* Given a distance d to travel, find the point along the line that results.
	* Return the portion of d that is remaining.
	* The result will always be a point along the line because they are using a line as their
	* movement method. 
	* 
	*/
	public final static int lineTravel(int startX, int startY, int endX, int endY, int d, Point resultPoint) {
		// Works with the truncated length from lineLength. If d reaches the end, resultPoint
		// becomes the end point and the non-negative leftover d-length is returned. Otherwise the
		// point moves the fraction d/length along each delta, and the negative result is the part
		// of the line still left. Example: (0,0)-(10,0) with d=4 gives (4,0) and -6; with d=15 it
		// gives (10,0) and 5. A zero-length line takes the first branch for any d of 0 or more, so
		// no division by zero occurs.
		int lineLength = lineLength(startX, startY, endX, endY);
		if (lineLength<=d) {
			resultPoint.x = endX;
			resultPoint.y = endY;
		} else {
			// Get the deltas
			double dx=endX-startX;
			double dy=endY-startY;
			
			double fraction = (double)d/(double)lineLength; 
			dx *= fraction;
			dy *= fraction;
			resultPoint.x =  (int)dx + startX;
			resultPoint.y =  (int)dy + startY;
		}
		return d-lineLength;
	}



	/** 
	* Bit values returned by getClipCode representing where the point is with respect to
	* rectangular area given.
	*/
	private final static byte CLIPCODE_LEFT = 0x01;
	private final static byte CLIPCODE_RIGHT = 0x02;
	private final static byte CLIPCODE_BOTTOM = 0x04;
	private final static byte CLIPCODE_TOP = 0x08;



	/** 
	 * Get a clip code, an integer which is defined as (left | right) (i.e. 1|2, 3), and (bottom|
	 * top) (i.e. 4|8, 12). These represent if the point is to the left of or right of 
	 * the box and above or below respectively. 
	 */
	public final static byte getClipCode(Point p, Point zero, Point extent) {
		return getClipCode(p.x, p.y, zero.x, zero.y, extent.x, extent.y);
	}



	/** 
	* Get which quadrant of the four sides of the box we are in. Where the box is defined by
	* the line between (tlx, tly) and this extent (ex, ey). 
	*
	*/
	private final static byte getClipCode(int px, int py, int tlx, int tly, int ex, int ey) {
		byte b = 0;
		// The comparisons are strict, so a point on an edge gets no bit. The x and y tests are
		// independent, so a corner region sets two bits, e.g. px<tlx with py>ey gives 1|8=9.
		if (px<tlx) {
			b |= CLIPCODE_LEFT;
		}
		else if (px>ex) {
			b |= CLIPCODE_RIGHT;
		}

		if (py<tly) {
			b |= CLIPCODE_BOTTOM;
		}
		else if (py>ey) {
			b |= CLIPCODE_TOP;
		}
		return b;
	}



	/** 
	 * Returns whether this point is close to the line segment within a tolerance of
	 * w by h around the edges of the line. 
	 */
	public final static boolean pointNearLine(Point aP, Point extentPoint, Point aZeroPoint, Dimension aTolerance) { 
		// The box is centred on aZeroPoint. For example, a width of 2 around x=10 gives x=8 and
		// width 5, which rectNearLine turns into the inclusive range 8 to 13. The segment tested
		// against it runs from aP to extentPoint.
		return rectNearLine(aP, extentPoint, new Rectangle(aZeroPoint.x-aTolerance.width, aZeroPoint.y-aTolerance.height, aTolerance.width*2+1, aTolerance.height*2+1));
	}



	/** 
	* Cohen-Sutherland clip algorithm. Basic principle is that there are 4 quadrants in any 2D cartesian area,
	* above, below, left, right of a line. This method is particularly helpful since there are only 10 possible 
	* results as far as the end points of a line and a box go. 
	*
	*/
	public final static boolean rectNearLine(Point aP, Point extentPoint, Rectangle aRectangle) {
		int tLeftX = aRectangle.x;
		int tLeftY = aRectangle.y;
		int wid = aRectangle.width;
		int hei = aRectangle.height;

		boolean ans = false;
		int endPointX = tLeftX+wid;
		int endPointY = tLeftY+hei;
		byte p0Code = getClipCode(aP.x, aP.y, tLeftX, tLeftY, endPointX, endPointY);
		byte p1Code = getClipCode(extentPoint.x, extentPoint.y, tLeftX, tLeftY, endPointX, endPointY);
		// Bitwise AND - for check that line in same quadrant
		if ((p0Code & p1Code) != 0) { 
			// A shared bit puts both ends on the same outer side of the box, so the segment cannot
			// cross it.
			return ans;
		}
		// An end point inside the box means the line touches it.
		if (p0Code==0 || p1Code==0) {
			return true;
		} else {
			int x1 = aP.x;
			int y1 = aP.y;
			int x2 = extentPoint.x;
			int y2 = extentPoint.y;

			/* The codes are: left(1), right(2), bottom(4), top(8). If the OR of the two codes is
			* (1|2=3) or (4|8=12), the line passes straight across the box and must intersect it.
			* Otherwise the intersections with the edges of the relevant quadrant are checked. */
			if ((p0Code | p1Code)==3) { 
				ans=true;
			} else if ((p0Code | p1Code)==12) {
				ans=true;
			} else {
				//find line intersection with edge...  
				//left edge:
				if ((p0Code & CLIPCODE_LEFT) != 0) {
					// Finds the segment's y at the box's left x by similar triangles, in integer
					// arithmetic. Example: box at (0,0) of size 10 and segment (-5,5)-(5,-5) have
					// codes 1 and 4, and tYpt = 5*(-10)/10+5 = 0 lies within 0..10, so the result
					// is true.
					int tYpt = (tLeftX-x1)*(y2-y1)/(x2-x1)+y1;
					if (tLeftY<= tYpt && tYpt<=endPointY) ans=true;
				} else if ((p0Code & CLIPCODE_RIGHT) != 0) {
					int tYpt = (endPointX-x1)*(y2-y1)/(x2-x1)+y1;
					if (tLeftY<=tYpt && tYpt<=endPointY) ans=true;
				}

				// Only p0's code picks the edges tested: first the vertical edge on p0's left or
				// right side, then tLeftY if p0 has bit 4 and endPointY otherwise.
				if ((p0Code & CLIPCODE_BOTTOM) != 0) {
					int tXpt = (tLeftY-y1)*(x2-x1)/(y2-y1)+x1;
					if (tLeftX<=tXpt && tXpt<=endPointX) ans = true;
				} else {
					int tXpt = (endPointY-y1)*(x2-x1)/(y2-y1)+x1;
					if (tLeftX<=tXpt && tXpt<=endPointX) ans = true;
				}
			}
		}
		return ans;
	}



	public final static int signof(int a) {
		return a>0 ? 1 : a==0 ? 0 : -1; 
	}



	/** 
	* Get the sin and cos of the angle that the line between 0,0 and x,y subtends.
	* If the length of the line from 0,0 and x,y is 0, then sin and cos are both 0.
	* 
	* @param x The x coordinate of a 2d axis defined point 
	* @param y The y coordinate of a 2d axis defined point 
	*
	* @return double[] two element array containing in 1st and 2nd places the sin and then cos value.
	*/
	public final static double[] getSineCosine(int x, int y) {
		double[] sineCosine = new double[2];
		// The axis cases skip the square root and give exact values of 1 or -1, and (0,0) leaves
		// both entries 0. Otherwise, for (3,4), len=5 gives a sine of 0.8 and a cosine of 0.6.
		if (x==0) {
			if (y!=0) {
				sineCosine[0]=signof(y);
				// sineCosine[1] stays zero
			}
		}
		else if (y==0) {
			// sineCosine[0] stays zero
			sineCosine[1]=signof(x);
		}
		else {
			double len = Math.sqrt(y*y + x*x);
			sineCosine[0] = (double)y/len; 
			sineCosine[1] = (double)x/len;
		}
		return sineCosine;
	}



	/** 
	* Using an already known sin and cos rotate the point and then use the displacement x and y to move it.
	* 
	* @param pt Point to modify.
	* @param sincos Sine and cosine to be applied to pt
	* @param x displacement in x coordinate
	* @param y displacement in y coordinate
	*/
	public final static void rotateThenTransform(Point pt, double[] sincos, int x, int y) {
		// Rotates by the angle whose sine is sincos[0] and cosine sincos[1], then adds (x, y),
		// rounding each coordinate. Example: sincos {1, 0} with no offset maps (2,0) to (0,2).
		int tx = (int)Math.round(pt.x*sincos[1] + pt.y*(-sincos[0]) + x);
		int ty = (int)Math.round(pt.x*sincos[0] + pt.y*sincos[1] + y);
		pt.x = tx;
		pt.y = ty;
	}



	/** 
	* Untransform and then unrotate.
	* 
	* @param pt Point to modify.
	* @param sincos Sine and cosine to be applied to pt
	* @param x displacement in x coordinate
	* @param y displacement in y coordinate
	*/
	public final static void undoTransformThenRotate(Point pt, double[] sincos, int x, int y) {
		// Reverses rotateThenTransform: the offset is removed first, then the point rotates by the
		// negative angle. With sincos {1, 0}, (0,2) goes back to (2,0).
		int tx = pt.x-x;
		int ty = pt.y-y;

		// Both coordinates are computed from the untransformed values.
		int rx = (int)Math.round(tx*sincos[1] + ty*sincos[0]);
		ty = (int)Math.round(tx*(-sincos[0]) + ty*sincos[1]);
		tx = rx;

		pt.x = tx;
		pt.y = ty;
	}



	/**
	* Snap the x and y values of the point to eg. grid lines.
	* 
	* @param pt Point to modify.
	* @param snapValue amount to snap to.
	*/
	public final static void snapPoint(Point pt, int snapValue) {
		// Each coordinate moves to its nearest multiple through roundTo; a snapValue of 0 leaves
		// the point as it is.
		pt.x = GeomUtils.roundTo(pt.x, snapValue);
		pt.y = GeomUtils.roundTo(pt.y, snapValue);
	}



	/**
	* Snap the x and y values of the rectangle to eg. grid lines.
	* 
	* @param aRectangle Rectangle to modify.
	* @param snapValue amount to snap to.
	*/
	public final static void snapRect(Rectangle aRectangle, int snapValue) {
		// Only the origin is snapped; width and height are unchanged.
		aRectangle.x = GeomUtils.roundTo(aRectangle.x, snapValue);
		aRectangle.y = GeomUtils.roundTo(aRectangle.y, snapValue);
	}



	/** 
	* Change a line so that either one or more aspects from 0, 45, 90, 135, 180 deg.
	* (and same for the off angle) 
	*
	*/	 
	public final static Point constrainLine(Point endPt, Point anchorPt, Point d) {
		// Candidates are gathered from endPt and d, or anchorPt when d is null, in both argument
		// orders. The candidate closest to anchorPt by truncated lineLength wins, and the earliest
		// one wins a tie. Each guessConstrainLine call adds at least three points, so a point is
		// always returned.
		Vector v = new Vector();
		GeomUtils.guessConstrainLine(v, endPt, (d!=null ? d : anchorPt)); 
		GeomUtils.guessConstrainLine(v, (d!=null ? d : anchorPt), endPt);
		// Now we have lots of end points we'd really like to go to, so pick one which is shortest 
		// distance from the anchor point to this point.
		Point ret=null;
		int len=0, templen;
		for (int i=0; i<v.size(); i++) {
			Point s = (Point)v.elementAt(i);
			templen = GeomUtils.lineLength(anchorPt.x, anchorPt.y, s.x, s.y);
			if (ret==null || templen<len) {
				ret=s;
				len=templen;
			}
		}
		return ret;
	}



	/** 
	* Add the ideal points for apparent line cleanness into the vector. 
	*/
	private final static void guessConstrainLine(Vector v, Point endPt, Point d) {
		// The candidates share endPt's x with d's y, shifted by plus or minus dx for diagonals, or
		// share endPt's y with d's x, shifted by plus or minus dy, or move endPt by (x,x) with
		// x=(dx-dy)/2. Example: endPt (0,0) and d (4,2) add (0,2), (0,-2), (0,6), (4,0), (2,0),
		// (6,0) and (1,1).
		int dx = d.x-endPt.x, dy = d.y-endPt.y;
		int x=0;
		// Try all zero angles, where lines are x or y axis. 
		v.addElement(new Point(endPt.x, d.y)); 
		if (dx!=0) 
		{
			v.addElement(new Point(endPt.x, d.y-dx));
			v.addElement(new Point(endPt.x, d.y+dx));
		}
		v.addElement(new Point(d.x, endPt.y));
		if (dy!= 0) 
		{
			v.addElement(new Point(d.x-dy, endPt.y));
			v.addElement(new Point(d.x+dy, endPt.y));
		}  
		x=(dx-dy)/2;
		v.addElement(new Point(endPt.x+x, endPt.y+x));
	}  


}
