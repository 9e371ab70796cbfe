/*
 * Binds one control of an ObmDialogPanel to the data object the dialog edits. The panel copies
 * every registered transfer up before the dialog shows, asks each to validate when OK is pressed,
 * and copies each down once all are valid.
 */
package oracle.bm.dialog.transfer;

public interface Transfer
{
    /**
     * Set the control from the data object.
     */
    public void copyUp(Object data);

    /**
     * Is the control's value acceptable; false keeps the dialog open, and the transfer tells the
     * user why.
     */
    public boolean validate();

    /**
     * Set the data object from the control.
     */
    public void copyDown(Object data);
}
