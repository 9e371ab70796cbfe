/*
 * An IconicButton whose icon and tooltip text come from the LOVButton resource bundle.
 */
package oracle.bm.util.ui;

public class LOVButton extends IconicButton {
  public LOVButton() {
    super("oracle.bm.util.ui.res.LOVButton", "lov.gif", "LOVButton.tooltip"); // NOTRANS
  }
}
