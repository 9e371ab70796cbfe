package oracle.bm.util.alert;

import java.awt.Component;

/**
 * Defines an alert dialog that is displayed to the user.
 * (Similar to javax.swing.JOptionPane.showMessageDialog but with better support
 * for detailed text messages that may be associated with the alert box)
 */
public interface CWAlertUI
{
    
    /**
     * Display the alert dialog
     * @param c <Component> parent component 
     */
    int showAlert(Component c);
}
