/*
 * Unchecked exception that signals a user cancel; its fixed message shows only if nothing catches
 * it.
 */
package oracle.ide.controls.progress;

/**
 * Exception used to stop the iteration when the user has canceled
 */

public class ProgressIteratorCanceledException extends RuntimeException {
  public ProgressIteratorCanceledException() {
    super("Internal Error: Progress Canceled Exception was not caught");
  }

}
