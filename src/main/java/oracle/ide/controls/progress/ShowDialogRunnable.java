/*
 * Captures a progress dialog with the parent component, title and target so that dialog.showDialog
 * can run later as a Runnable, for instance on the Swing event dispatch thread; every value is
 * fixed at construction.
 */
package oracle.ide.controls.progress;

import java.awt.Component;

final class ShowDialogRunnable implements Runnable {

    public void run() {
        dialog.showDialog(parent, title, target);
    }

    public ShowDialogRunnable(AbstractProgressDialog abstractdialog,
                              Component component,
                              String dialogTitle,
                              Object dialogTarget) {
        target = dialogTarget;
        title = dialogTitle;
        parent =
component;
        dialog =
abstractdialog;
    }

    private final Component          parent;
    private final String             title;
    private final Object             target;
    final AbstractProgressDialog dialog;
}
