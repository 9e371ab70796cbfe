/*
 * A JLabel that shortens a file path too wide for its current bounds, keeping the leading folders
 * that fit, then an ellipsis, then the file name. Width is measured with the look-and-feel's
 * default label font rather than the label's own font, and against getBounds. A label not yet laid
 * out therefore has width 0, and any text containing a separator goes through truncation.
 */
package oracle.ide.controls.progress;

import java.awt.FontMetrics;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.UIManager;

class TruncatedFileLabel extends JLabel {
  public TruncatedFileLabel() {
  }

  public void setText(String nonTruncatedText) {
    // Null is passed straight to JLabel without measuring.
    if (nonTruncatedText == null) {
      super.setText(nonTruncatedText);
      return;
    }
    int startingWidth = 0;

    // Get the label's font
    FontMetrics fm = getFontMetrics(UIManager.getDefaults().
                                    getFont("Label.font"));
    // Use the label's metrics to get available width.
    int widthAvailable = getBounds().width;

    // does the text fit in the label's text area?
    // if so then no need to reformat then
    if(fm.stringWidth(nonTruncatedText)< widthAvailable)
    {
      super.setText(nonTruncatedText);
      return;
    }
    // Only text containing the platform separator is treated as a path; other text is shown in
    // full even if it overflows.
    if(nonTruncatedText.indexOf(File.separatorChar) != -1)
    {
      File fileTextLabel = new File(nonTruncatedText);
      // reset widthAvailable to subtract the filename and the ellipsis
      // so the path can hold as many folders as possible.
      widthAvailable -= (startingWidth = fm.stringWidth(fileTextLabel.getName() +
                                          File.separator)) +
                         fm.stringWidth(TruncatedFileLabel.s_ELLIPSIS);

      if(widthAvailable <= 0 || fileTextLabel.getParent() == null)
      {
        // no room for a partial path, or no folder to shorten
        super.setText(nonTruncatedText);
        return;
      }
      // Example with separator "/": for "/a/b/c/file.txt" the parent "/a/b/c" splits into a, b and
      // c. The tokenizer drops the empty leading token, so the leading separator is not kept.
      String parent = fileTextLabel.getParent();
      StringTokenizer st = new StringTokenizer(parent,
                                               File.separator);
      int folderWidth = 0;
      StringBuffer partialPath = new StringBuffer(parent.length());
      while(st.hasMoreTokens())
      {
        String nextToken = new StringBuffer().append(st.nextToken()).
          append(File.separator).toString();
        int tokenWidth = fm.stringWidth(nextToken);

        // The first folder that would reach the width stops the loop, so only a leading run is
        // kept. If "a/" and "b/" fit but "c/" does not, the text becomes "a/b/.../file.txt".
        if((folderWidth + tokenWidth) >= widthAvailable)
           break;

        partialPath.append(nextToken);
        folderWidth += tokenWidth;
      }
      // path was truncated so need to add ellipsis
      partialPath.ensureCapacity(TruncatedFileLabel.s_ELLIPSIS.length() +
                                 startingWidth);
      partialPath.append(s_ELLIPSIS);
      partialPath.append(File.separator);
      partialPath.append(fileTextLabel.getName());
      super.setText(partialPath.toString());
      return;
    }

    super.setText(nonTruncatedText);

  }

  /**
   * Its measured width is reserved, together with the file name and one separator, before folders
   * are chosen.
   */
  private static final String s_ELLIPSIS = "...";

}
