/*
 * A text control that can stand for several objects at once: in multi state it shows a multi text
 * (such as "<various>") instead of a value, and asks the warning question when the user edits it.
 */
package oracle.bm.util.ui;

public interface MultiCapable {

  public boolean isMultiState();

  public void setMultiState(boolean multi);

  public void setMultiText(String s);

  public void setWarningQuestion(String warningQuestion);
}
