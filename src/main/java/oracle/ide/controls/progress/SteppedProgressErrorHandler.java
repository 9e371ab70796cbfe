package oracle.ide.controls.progress;

import java.awt.Component;

/**
 * The <code>SteppedProgressErrorHandler</code> implements error handling policy for use w/in
 * a stepped progress display.
 *
 * @see oracle.ide.controls.progress.SteppedProgressMonitor#setErrorHandler
 */
public interface SteppedProgressErrorHandler
  {
  /**
   * Handles the exception. This method will typically post an error
   * dialog or otherwise notify the user of the error.
   *
   * @param t the exception that triggered this message.
   *
   * @param displayComponent The Component that owns the modal progressDisplay
   * used.
   */

  public void handleError(Throwable t, Component displayComponent);
  }
