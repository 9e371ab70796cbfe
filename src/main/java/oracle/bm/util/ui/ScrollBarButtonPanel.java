/*
 * Puts a scroll bar in a panel laid out along the bar's own axis: first the bar, then glue, then a
 * 2-pixel strut. The bar given to the constructor is kept and returned by getScrollBar.
 */
package oracle.bm.util.ui;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public class ScrollBarButtonPanel
extends JPanel
{
  protected final JScrollBar m_scrollBar;

  public ScrollBarButtonPanel( JScrollBar scrollBar )
  {
    super();
    // A null bar is rejected because its orientation is needed to pick the layout axis.
    if ( null==scrollBar )
    {
      throw new IllegalArgumentException( "scrollBar must not be null" );
    }
    else
    {
      m_scrollBar = scrollBar;
      boolean horiz =
        JScrollBar.HORIZONTAL
          == m_scrollBar.getOrientation();
      setLayout
        ( new BoxLayout
            ( this, ( horiz ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS ) ) );
      // Using the maximum size as the preferred size lets BoxLayout give the bar as much length as
      // it can.
      m_scrollBar.setPreferredSize
        ( m_scrollBar.getMaximumSize() );
      add( m_scrollBar );                          
      if ( horiz )
      {
        add( Box.createHorizontalGlue() );
        add( Box.createHorizontalStrut( 2 ) );
      }
      else
      {
        add( Box.createVerticalGlue() );
        add( Box.createVerticalStrut( 2 ) );
      }
    }
  }

  public JScrollBar getScrollBar()
  {
    return m_scrollBar;
  }
  
}
