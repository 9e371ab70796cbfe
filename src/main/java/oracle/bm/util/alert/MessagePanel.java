/*
 * Builds the top part of the error dialog: a status icon beside the top-level message taken from
 * the mediator, laid out in a grid bag. Before adding the message label, it works out the widest
 * line the word-wrapping label may use. It then walks the text with a line break iterator,
 * measuring each line in the label's font. If any line is a single word still wider than that
 * limit, it swaps in a character-wrapping label. The preferred width comes from the dialog's
 * shared panel width, so only the height follows the content.
 */
package oracle.bm.util.alert;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.BreakIterator;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.FontUtils;
import oracle.bali.ewt.text.CharacterWrapper;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;

class MessagePanel extends JPanel
{

private void initFields() {
  m_med = null;
}



MessagePanel(
final String name,
final ErrorDialogMediator med)
  {
    // The null layout is replaced by a grid bag only inside initPanel when a top-level message
    // exists; without one the panel stays empty apart from its border.
    super(null);
    initFields();
    this.setName( name);
    m_med = med;
    this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // initPanel reads m_med, so the mediator has to be assigned before this call.
    this.initPanel();
  }



/**
 * initialize the widgets
 */
public void initPanel()
  {
    final CWExceptionData cwexception = m_med.getToplevelMessage();
    if( cwexception != null)
    {
      GridBagConstraints constraints;
      this.setLayout( new GridBagLayout());
      final JLabel sign = new JLabel( "   ");
      final Icon icon;

      String type = cwexception.getType();
      if( type != null)
      {
        // The type is compared by reference with the literals "I" and "E"; any other value, like a
        // null type, gets the warning icon.
        if( "I" == type)
          icon = UIManager.getIcon( "OptionPane.informationIcon");
        else if( "E" == type)
          icon = UIManager.getIcon( "OptionPane.errorIcon");
        else
          icon = UIManager.getIcon( "OptionPane.warningIcon");
      }
      else
        icon = UIManager.getIcon( "OptionPane.warningIcon");
      // Without an icon from the look and feel, the label keeps its three-space text, so column 0
      // still has some width.
      if( icon != null)
        sign.setIcon( icon);
      constraints = new GridBagConstraints(
        0, 0,
        1, 1,
        0.0f, 0.0f,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0),
        0, 0);
      this.add( sign, constraints);

      final String summary = cwexception.getMessage();
      char[] buffer = summary.toCharArray();
      int bufferlen = buffer.length;
      int start = 0;
      int offset = 0;
      MultiLineLabel label_sectionOne = new MultiLineLabel( WordWrapper.getTextWrapper(), cwexception.getMessage());
      final float aspectratio = label_sectionOne.getPreferredAspectRatio();
      final FontMetrics fontmetrics = label_sectionOne.getFontMetrics( label_sectionOne.getFont());
      final int strwidth = fontmetrics.stringWidth( label_sectionOne.getText());
      final int strheight = fontmetrics.getHeight();
      final int avgwidth = FontUtils.getAverageWidth( fontmetrics);
      int maxlinewidth = 0;


      // A value of -1 for both preferred rows and columns means no size hint, so the limit comes
      // from the aspect ratio: for text 1600 pixels wide and 16 high with ratio 2, sqrt(1600*16)
      // is 160, times 2 plus 1 gives 321.
      if( (label_sectionOne.getPreferredColumns() == -1)
       && (label_sectionOne.getPreferredRows() == -1))
      {
        // A zero ratio falls back to the label's current inner width, clamped at zero.
        if( aspectratio != 0.0f)
          maxlinewidth = (int) (Math.sqrt( (float) strwidth * strheight) * aspectratio) + 1;
        else
          maxlinewidth = Math.max( 0, label_sectionOne.getInnerWidth());
      }
      else
      {
        // Columns take precedence over rows: 50 columns at an average character width of 6 give a
        // 300-pixel limit.
        if( label_sectionOne.getPreferredColumns() != -1)
          maxlinewidth = avgwidth * label_sectionOne.getPreferredColumns();
        if( (label_sectionOne.getPreferredRows() != -1)
         && (label_sectionOne.getPreferredColumns() == -1))
        {
          int searchPos = 0;
          int preferredRowCount = 0;
          // Counts newline characters; each match moves searchPos past it, and when indexOf
          // returns -1 the condition becomes 0 and the loop stops.
          while( (searchPos = label_sectionOne.getText().indexOf( '\n', searchPos) + 1) > 0)
            ++preferredRowCount;
          // If the explicit lines already fill the requested rows, wrapping is turned off;
          // otherwise the width is split over the rows plus 5%, e.g. 1600 / 4 * 21 / 20 = 420.
          if( preferredRowCount + 1 >= label_sectionOne.getPreferredRows())
            maxlinewidth = Integer.MAX_VALUE; // no wrapping
          else
            maxlinewidth = strwidth / label_sectionOne.getPreferredRows() * 21 / 20; // 5% slop
        }
      }

      final Locale locale = Locale.getDefault();
      final BreakIterator iterator = BreakIterator.getLineInstance(locale);
      // measure the text line by line; a line holding only one word that is
      // still too wide means word wrapping cannot fit the text
      boolean isOneWordExceeded = false;
      iterator.setText( summary);
      // Each outer pass measures one wrapped line from start, adding break-iterator segments until
      // the width limit is passed or the text ends.
      while( start < bufferlen)
      {
        int width = 0;
        int lastwidth = 0;
        int lastend = start;
        int words = 0;
        do
        {
          ++words;
          int end = iterator.next();
          if( end == BreakIterator.DONE)
            end = bufferlen;

          boolean found = false;
          // A tab in the new segment makes its width depend on position, so the whole line from
          // start is re-measured with tabs expanded rather than adding the segment's width.
          for( int nextTab = lastend; nextTab < end; ++nextTab)
          {
            if( buffer[nextTab + offset] == '\t')
            {
              found = true;
              break;
            }
          }

          if( found)
          {
            final String tabStr = new String( buffer, start + offset, (end - start));
            final String displayStr = StringUtils.getDisplayString( tabStr, locale, 1);
            width = fontmetrics.stringWidth( displayStr);
          } // if
          else
            width += fontmetrics.stringWidth( StringUtils.getDisplayString( new String( buffer, lastend + offset, (end - lastend)),
                                                                            locale, 1));

          // The segment that overflows is stepped back so it begins the next line, except when it
          // is the first on the line, since that line would then be empty and start would not
          // advance.
          if( (width > maxlinewidth) && (lastwidth != 0))
          {
            iterator.previous();
            break;
          } // exceeded width
          lastend = end;
          lastwidth = width;
        } while( (lastend < bufferlen) && (width <= maxlinewidth));
        start = lastend;
        // A line that ended after one segment and still exceeds the limit holds a single word that
        // word wrapping cannot fit.
        if( (words == 1) && (width > maxlinewidth))
          isOneWordExceeded = true;
      }
      if( isOneWordExceeded != false)
      {
        // Character wrapping can break inside a word, so an over-long word no longer forces the
        // label wider.
        label_sectionOne = new MultiLineLabel( CharacterWrapper.getTextWrapper(), cwexception.getMessage());
      }
      label_sectionOne.setAlignment( 1);
      // Column 2 with weight 1 and horizontal fill gives the message all spare width, while the
      // icon in column 0 keeps its natural size.
      constraints = new GridBagConstraints(
        2, 0,
        1, 1,
        1.0f, 0.0f,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0),
        0, 0);
      this.add( label_sectionOne, constraints);
    }
  } // initPanel

/**
 * override the preferred width with the dialog's panel width
 */
public Dimension getPreferredSize()
{
  // Only the height comes from the layout; the width is shared through ErrorDialog.s_panelWidth.
  final Dimension sized = super.getPreferredSize();
  return new Dimension( ErrorDialog.s_panelWidth, sized.height);
} 

private ErrorDialogMediator m_med;

} // MessagePanel
