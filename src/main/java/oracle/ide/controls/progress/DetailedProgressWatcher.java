package oracle.ide.controls.progress;

/**
 * A ProgressWatcher that shows its progress in a dialog of its own, as the watchers made by
 * ProgressFactory do.
 */
public interface DetailedProgressWatcher extends ProgressWatcher {
}
