package oracle.ide.controls.progress;

import java.awt.Component;

/**
* ProgressWatchers can be associated with a ProgressiveTask in a 
* manner similar to Observers with an Observable. Where Observers are  
* notified of a change to an Observable, a ProgressWatcher or one of 
* derived classes, will watch the behavior of a ProgressiveTask.
*
*/

public interface ProgressWatcher {
    /**
    * this method is called when a progress operation begins. It should
    * perform appropriate initialization to set up before watching
    * the progress.
    *
    */
    public void start();

    /**
    * This method is called when a progress operation is considered 
    * finished. The implementer should cleanup after watching progress
    * and set the display to reflect that the progress is completed.
    */
    public void finish();

    /**
    * This method can be used by the ProgressiveTask to determine if it should
    * stop preparing to iterate the progress task or actually stop iterating
    * the progress task.
    */
    public boolean isCancelled();

    /**
    * set a message to be displayed to the user
    * @param msg message to be displayed
    */
    public void displayMessage(String msg);
    
    /**
    * Establishes the starting value that will be sent to the progress bar
    * @param range minimum value setting for progressbar
    */
    public void setMinimum(int range);

    /**
    * Gets the starting value
    * @return the minimum value for progressbar
    */
    public int getMinimum();

    /**
    * Sets the ending point for the progress bar
    * @param max the maximum value for progressbar
    */
    public void setMaximum(int max);

    /** 
    * get the maximum value for progressbar
    * @return the maximum value for progressbar
    */
    public int getMaximum();
    
    /**
    * Sets the currently established progress within the progress bar 
    * @param value the value to be set for the progress bar
    */
    public void setProgress(int value);

    
    /**
    * gets the current progress made
    * @return integer representing the current progress
    */
    public int getProgress();

    /**
    * Using this method allows the encapsulation to change within the different
    * types of ProgressWatchers.  For example, if a progress dialog then getComponent will
    * return the progress dialog.
    */
    public Component getComponent();
}
