/*
 * Tests drive the progress watchers from ProgressFactory, the stepped progress panel and dialog,
 * the details writer and TruncatedFileLabel. Buttons are pressed from threads returned by
 * DialogPresser.press, and waits go through DialogPresser.waitFor, with each test bounded by a
 * JUnit timeout. The stepped cases pair a SwingWorker made by worker with a dialog shown inside
 * invokeAndWait. The worker is started through invokeLater so that it runs once showing has begun.
 * Values seen inside inspectors or event-thread lambdas come out through one-element arrays.
 */
package oracle.ide.controls.progress;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Dialog;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.bm.util.DialogPresser;
import oracle.ide.util.SwingWorker;

import org.junit.Test;

public class ProgressTest
{
  @Test(timeout = 30000)
  public void determinateDialogFollowsProgressAndStops() throws Exception
  {
    final DetailedProgressWatcher watcher = ProgressFactory.getDetailedProgressWatcher();
    watcher.setMinimum(0);
    watcher.setMaximum(10);
    watcher.start();
    // The dialog is allowed to appear before progress and message are set, so that the Stop
    // inspector later finds them on screen.
    DialogPresser.waitFor(() -> watcher.getComponent() != null && watcher.getComponent().isShowing());
    watcher.setProgress(4);
    watcher.displayMessage("copying");
    // Waits until the watcher reports 4 instead of asserting at once.
    DialogPresser.waitFor(() -> watcher.getProgress() == 4);
    assertEquals(10, watcher.getMaximum());
    // Holds the label text and the bar height that the inspector reads, for the asserts after
    // join.
    final Object[] shown = new Object[2];
    DialogPresser.press("Stop", new DialogPresser.Inspector() {
      public void inspect(Dialog d) {
        shown[0] = DialogPresser.find(d, JLabel.class).getText();
        shown[1] = DialogPresser.find(d, JProgressBar.class).getHeight();
      }
    }).join();
    assertEquals("copying", shown[0]);
    // A height above zero shows that the bar was laid out in the dialog.
    assertTrue((Integer) shown[1] > 0);
    // Pressing Stop must mark the watcher cancelled; finish is still called afterwards so that the
    // dialog closes.
    assertTrue(watcher.isCancelled());
    watcher.finish();
    DialogPresser.waitFor(() -> !watcher.getComponent().isShowing());
  }

  @Test(timeout = 30000)
  public void busyDialogStartsAndStops() throws Exception
  {
    final DetailedProgressWatcher watcher = ProgressFactory.getIndeterminateProgressWatcher();
    watcher.setMaximum(10);
    watcher.setProgress(5);
    // On this watcher a setProgress(5) with a maximum of 10 still reads back 0.
    assertEquals(0, watcher.getProgress());
    watcher.start();
    DialogPresser.waitFor(() -> watcher.getComponent() != null && watcher.getComponent().isShowing());
    assertFalse(watcher.isCancelled());
    watcher.finish();
    DialogPresser.waitFor(() -> !watcher.getComponent().isShowing());
  }

  /** Runs the steps; fails at step fail, or waits for a cancel when fail is -2. */
  private static SwingWorker worker(final SteppedProgressMonitor m, final int fail)
  {
    // With fail -1, both steps run and the worker returns "done". With fail 1, step 1 starts and
    // then fails, and null is returned without operationEnded. With fail -2, both steps run, then
    // it polls every 20 ms until cancelled before ending.
    return new SwingWorker() {
      public Object construct() {
        m.operationStarted();
        for (int i = 0; i < 2; i++) {
          m.taskStarted(i);
          if (i == fail) {
            m.operationFailed(new IllegalStateException("step failed"));
            return null;
          }
          m.taskEnded(i);
        }
        while (fail == -2 && !m.isCancelled())
          try { Thread.sleep(20); } catch (InterruptedException e) { }
        m.operationEnded();
        return "done";
      }
    };
  }

  /**
   * Runs a two-task stepped dialog, presses pressFirst and then pressSecond if given, and returns
   * wasSuccessful.
   */
  private static boolean runStepped(int fail, String pressFirst, String pressSecond) throws Exception
  {
    SteppedProgressPanel panel = new SteppedProgressPanel();
    panel.setTasks(new String[] { "one", "two" });
    final SwingWorker worker = worker(panel.getMonitor(), fail);
    final SteppedProgressDialog dialog = new SteppedProgressDialog(panel, worker);
    // The presser thread is started before the modal showDialog blocks.
    final Thread first = DialogPresser.press(pressFirst);
    // The second press waits for the first presser thread to end, so Cancel always comes before
    // OK.
    new Thread() {
      public void run() {
        try {
          first.join();
          if (pressSecond != null)
            DialogPresser.press(pressSecond);
        } catch (InterruptedException e) {
        }
      }
    }.start();
    final boolean[] ok = new boolean[1];
    // The modal showDialog blocks this event-thread task until the dialog closes, so ok[0] is set
    // by the time invokeAndWait returns.
    SwingUtilities.invokeAndWait(() -> {
      // the worker starts once the dialog is being shown
      SwingUtilities.invokeLater(() -> worker.start());
      dialog.showDialog("Steps");
      ok[0] = dialog.wasSuccessful();
    });
    // Only fail 1 makes construct return null; -1 and -2 both reach "done".
    assertEquals(fail == 1 ? null : "done", worker.get());
    return ok[0];
  }

  @Test(timeout = 60000)
  public void steppedDialogEndsSucceedsFailsOrIsCancelled() throws Exception
  {
    // through the factory: the completion box shows the finished message, and the dialog closes
    final SteppedProgressMonitor monitor = ProgressFactory.getSteppedProgressWatcher("Working",
      "All done", "It broke", new String[] { "one", "two" });
    final SwingWorker worker = worker(monitor, -1);
    final String[] shown = new String[1];
    // Registered before the dialog shows, so the completion box can be caught and its title read.
    DialogPresser.press("OK", new DialogPresser.Inspector() {
      public void inspect(Dialog d) { shown[0] = d.getTitle(); }
    });
    SwingUtilities.invokeAndWait(() -> {
      SwingUtilities.invokeLater(() -> worker.start());
      monitor.showDialog(null, "Steps", worker);
    });
    assertEquals("done", worker.get());
    // The title is checked, not the "All done" text passed to the factory.
    assertEquals("Operation Complete", shown[0]);

    // success: the completion box is acknowledged and the dialog closes itself
    assertTrue(runStepped(-1, "OK", null));
    // failure: the error box is acknowledged and the dialog closes itself
    assertFalse(runStepped(1, "OK", null));
    // cancel: the worker still ends its operation, but the run is not a success
    assertFalse(runStepped(-2, "Cancel", "OK"));
  }

  @Test(timeout = 30000)
  public void detailsWriterAppendsWhereverTheCaretIs() throws Exception
  {
    SteppedProgressPanel panel = new SteppedProgressPanel();
    panel.setTasks(new String[] { "one" });
    SteppedProgressMonitor monitor = panel.getMonitor();
    final JTextArea details = DialogPresser.find((Container) monitor, JTextArea.class);
    monitor.getDetailsWriter().write("one\n");
    DialogPresser.waitFor(() -> details.getText().equals("one\n"));
    // The caret is moved to the start, yet the next write still lands after "one\n", giving 4 + 4
    // = 8 characters.
    SwingUtilities.invokeAndWait(() -> details.setCaretPosition(0));
    monitor.getDetailsWriter().write("two\n");
    DialogPresser.waitFor(() -> details.getText().length() == 8);
    assertEquals("one\ntwo\n", details.getText());
  }

  @Test
  public void truncatedLabelKeepsTextThatCannotBeShortened()
  {
    TruncatedFileLabel label = new TruncatedFileLabel();
    String path = File.separator + "a" + File.separator + "b" + File.separator + "file.txt";
    label.setText(path);
    assertEquals(path, label.getText());
    // The label is checked both at its default bounds and at 2000 px wide, and each time the path
    // must come back unchanged.
    label.setBounds(0, 0, 2000, 20);
    label.setText(path);
    assertEquals(path, label.getText());
  }
}
