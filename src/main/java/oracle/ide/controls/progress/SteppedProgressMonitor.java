/*
 * Declares the callbacks a stepped progress display receives as an operation starts, runs numbered
 * tasks and ends or fails. It also declares setup calls for its dialog, its details output and its
 * error handling, and it extends ProgressWatcher, whose members are declared elsewhere.
 * SteppedProgressPanel.getMonitor provides an instance by casting the panel's component to this
 * type.
 */
package oracle.ide.controls.progress;

import java.awt.Component;
import java.io.Writer;

import oracle.ide.util.SwingWorker;

/**
 * The <code>SteppedProgressMonitor</code> interface defines a monitor
 * that is notified as an operation made of numbered tasks starts, progresses
 * through its tasks, and ends or fails.
 *
 * @see oracle.ide.controls.progress.SteppedProgressPanel
 */
public interface SteppedProgressMonitor extends ProgressWatcher {

  /**
   * Returns an output writer that may be used to write human-readable details
   * to an output pane in the display.
   *
   * @return a writer for the details output
   */
  public Writer getDetailsWriter();

  public void operationStarted();

  public void taskStarted(int taskIndex);

  public void taskEnded(int taskIndex);

  public void operationEnded();

  /**
   * The Throwable received here matches the first argument of
   * SteppedProgressErrorHandler.handleError, the handler installed with setErrorHandler.
   */
  public void operationFailed(Throwable cause);

  public void setProgressBarVisible(boolean visible);

  public void setDetailsVisible(boolean visible);

  /**
   * Takes the worker running the operation, as the SteppedProgressDialog constructor does.
   */
  public void showDialog(Component parent, String description, SwingWorker worker);

  public void logMessage(String msg);

  public void setErrorHandler(SteppedProgressErrorHandler handler);

  public void setDialogVisibleAtCompletion(boolean visible);

}
