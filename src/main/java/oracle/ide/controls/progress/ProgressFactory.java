/*
 * Static factory for the three progress displays: a determinate progress-bar dialog, an
 * indeterminate busy-bar dialog and a stepped task list.
 */
package oracle.ide.controls.progress;

public final class ProgressFactory {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ProgressFactory() {
  }

  
/**
  * Creates a dialog where progress can be seen by a progress bar.
  * 
  * @return the DetailedProgressWatcher
  */
  public static DetailedProgressWatcher getDetailedProgressWatcher()
  {
       return new ProgressDialog();
  }

  
/**
  * Creates a dialog with an indeterminate busy bar - use if you cannot tell how long
  * the iteration process will take.
  * @return a DetailedProgressWatcher
  */
  public static DetailedProgressWatcher getIndeterminateProgressWatcher()
  {
       return new ProgressDialogIndeterminate();
  }

  
/**
  * Creates a dialog where the tasks to be done are listed and the progress
  * through them is displayed in the dialog.
  *
  * @return a SteppedProgressMonitor
  */
  public static SteppedProgressMonitor getSteppedProgressWatcher(String hint, 
                                                                 String finished, 
                                                                 String failed, 
                                                                 String[] taskDescriptions)
  {
     // The panel gets the hint, end messages and task descriptions before its monitor is returned,
     // so the caller receives a monitor for an already described task list.
     SteppedProgressPanel steppedProgressPanel = new SteppedProgressPanel();
     steppedProgressPanel.setHint(hint);
     steppedProgressPanel.setFinishedMessage(finished);
     steppedProgressPanel.setFailedMessage(failed);
     steppedProgressPanel.setTasks(taskDescriptions);
     return steppedProgressPanel.getMonitor();
  }
}
