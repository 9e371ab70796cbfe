/*
 * Plots a series of numbers as a green line on a white background with a 5-pixel margin. addError
 * appends a value, drops the oldest ones beyond maxErrors and repaints. paint rescales every value
 * to the current size on each call. update passes Number arguments to addError.
 */
package oracle.bm.util.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class SimpleGraph extends Component {

  /**
   * Sets both the length of the history and the horizontal scale: the width always spans maxErrors
   * steps, however many values are stored.
   */
  int maxErrors;

  // errors is a float
  protected Vector errorVector;

  private void initFields() {
    maxErrors = 100;
    errorVector = new Vector();
  }


  public void paint(Graphics g) {
    g.setColor(Color.white);

    Rectangle r = getBounds();

    g.fillRect(0, 0, r.width, r.height);

    int ysize = getSize().height;
    int xsize = getSize().width;
    int ydelta = 5;
    int xdelta = 5;

    double smax = 0.00;
    // Both limits start at 0, so the range always includes zero. With no values, or all zero,
    // smax-smin is 0, and the scale below then takes one per pixel so the line lies on the axis.
    double smin = 0.00;

    errorVector.trimToSize();

    for (int i = 0; i<errorVector.size(); i++)
    {
      double error = ( (Number) errorVector.elementAt(i)).doubleValue();

      if (error > smax)
        smax = error;
      else if (error < smin)
        smin = error;
    }

    // Vertical scale: with a height of 110 and values from -2 to 8, the range of 10 spread over
    // 100 pixels gives 0.1 per pixel.
    double error_per_pixel = (smax-smin) / (ysize - 2d*
      ydelta);
    if (error_per_pixel == 0)
      error_per_pixel = 1;
    // In that example this is -20, which lifts the x axis 20 pixels, to y = 110-5-20 = 85; the
    // value 8 then lands at y = 5 and -2 at y = 105.
    int negbuffer = (int) (smin / error_per_pixel);

    // Horizontal scale: with a width of 210 and maxErrors of 100, this is 0.5, so value i sits at
    // x = 5 + 2(i+1), and the hundredth value sits at 205.
    double errors_per_pixel = ( (double) maxErrors / (xsize - 2d *
      xdelta));

    // draw x and y axes
    g.setColor(Color.green);

    g.drawLine(xdelta, ydelta, xdelta, ysize - ydelta);
    g.drawLine(xdelta, ysize - ydelta + negbuffer, xsize - xdelta,
      ysize - ydelta + negbuffer);

    // The line starts at the lower end of the y axis, which lies on the x axis only when no value
    // is negative.
    int lasty = ysize - ydelta;
    int lastx = xdelta;

    for (int i = 0; i<errorVector.size(); i++) {

      double error = ( (Number) errorVector.elementAt(i)).doubleValue();

      int y = (int) (ysize - ydelta - error / error_per_pixel) +
        negbuffer;
      int x = (int) (xdelta + (double) (i + 1) / errors_per_pixel);

      g.drawLine(lastx, lasty, x, y);

      lastx = x;
      lasty = y;

    }
  }

  public void resetErrors() {
    errorVector.removeAllElements();
  }

  public void addError(float error) {
    errorVector.addElement(new Float(error));

    while (errorVector.size()>maxErrors)
      errorVector.removeElementAt(0);

    repaint();
  }

  public SimpleGraph() {
    super();
    initFields();
    setBackground(Color.white);
  }

  /**
   * this() runs first, so the default of 100 set by initFields is then overwritten.
   */
  public SimpleGraph(int maxErrors) {
    this();
    this.maxErrors = maxErrors;
  }

  /**
   * Only index 1 is accepted; any other index throws with the message "1", and a non-Number
   * argument throws with its own text.
   */
  public Object update(Object arg, int trainingsetIdx, long trainingsetSize) {
    if (trainingsetIdx != 1)
      throw new IllegalStateException(1+"");
    if (arg instanceof Number)
      addError(((Number) arg).floatValue());
    else
      throw new IllegalStateException(arg.toString());
    return arg;
  }
}
