/*
 * Stand-in for the host program's multi-line label: a component that wraps its text with a
 * TextWrapper to its width, or to a width taken from its preferred aspect ratio.
 */
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class MultiLineLabel extends JComponent
{
  private String m_text = "";
  private TextWrapper m_wrapper = WordWrapper.getTextWrapper();
  private float m_aspectRatio;
  private int m_alignment;

  public MultiLineLabel()
  {
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
  }

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    this();
    m_wrapper = wrapper;
    setText(text);
  }

  public void setText(String text)
  {
    m_text = (text == null) ? "" : text;
    revalidate();
    repaint();
  }

  public String getText()
  {
    return m_text;
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    m_wrapper = wrapper;
    revalidate();
  }

  public void setPreferredAspectRatio(float ratio)
  {
    m_aspectRatio = ratio;
    revalidate();
  }

  public float getPreferredAspectRatio()
  {
    return m_aspectRatio;
  }

  /** 0 left, 1 centred, 2 right */
  public void setAlignment(int alignment)
  {
    m_alignment = alignment;
    repaint();
  }

  /** The width inside the insets, 0 before the label is laid out. */
  public int getInnerWidth()
  {
    Insets in = getInsets();
    return Math.max(0, getWidth() - in.left - in.right);
  }

  /** -1: no preferred column count is set. */
  public int getPreferredColumns()
  {
    return -1;
  }

  /** -1: no preferred row count is set. */
  public int getPreferredRows()
  {
    return -1;
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(getFont());
    int width = fm.stringWidth(m_text);
    if (m_aspectRatio > 0)
      width = Math.min(width, (int) Math.sqrt(width * fm.getHeight() * m_aspectRatio) + 1);
    int lines = m_wrapper.wrap(m_text, fm, width).size();
    Insets in = getInsets();
    return new Dimension(width + in.left + in.right, lines * fm.getHeight() + in.top + in.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    g.setFont(getFont());
    g.setColor(getForeground());
    FontMetrics fm = g.getFontMetrics();
    Insets in = getInsets();
    int width = getInnerWidth();
    List<String> lines = m_wrapper.wrap(m_text, fm, width);
    int y = in.top + fm.getAscent();
    for (String line : lines) {
      int x = in.left + (width - fm.stringWidth(line)) * m_alignment / 2;
      g.drawString(line, x, y);
      y += fm.getHeight();
    }
  }
}
