/*
 * Stand-in for the host program's busy bar: an indeterminate progress bar that animates between
 * start and stop.
 */
package oracle.bali.ewt.busyBar;

import javax.swing.JProgressBar;

public class BusyBar extends JProgressBar
{
  public void start()
  {
    setIndeterminate(true);
  }

  public void stop()
  {
    setIndeterminate(false);
  }
}
