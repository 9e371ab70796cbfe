/*
 * A read-only, word-wrapping text area dressed as a label. init copies a fresh JLabel's font and
 * colors and removes the border and highlighter. Both focus methods return false, so it is skipped
 * in focus traversal.
 */
package oracle.bm.util.ui;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class MultiLineLabel extends JTextArea {
  public MultiLineLabel() {
    super();
    init();
  }
  public MultiLineLabel(String text) {
    super.setText(text);
    init();
  }
  protected void init() {
    JLabel label = new JLabel();
    setFont(label.getFont());
    setBackground(label.getBackground());
    setForeground(label.getForeground());

    setBorder(null);
    setHighlighter(null);

    setLineWrap(true);
    setWrapStyleWord(true);
    setEditable(false);
  }
  public boolean isFocusTraversable() {
    return false;
  }
  public boolean isManagingFocus() {
    return false;
  }
}
