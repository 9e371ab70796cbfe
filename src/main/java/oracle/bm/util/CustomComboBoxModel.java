/*
 * List and combo box model that ResourcePicker fills with the numbered items of a resource list.
 */
package oracle.bm.util;

import javax.swing.DefaultComboBoxModel;

public class CustomComboBoxModel extends DefaultComboBoxModel
{
  public CustomComboBoxModel()
  {
    super();
  }
}
