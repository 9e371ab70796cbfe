/*
 * Produces grid-bag constraints for child rows that sit indented under a parent control. It reuses
 * the HorizontalConstraints chain for position, span, HORIZONTAL fill, EAST anchor and weights,
 * then replaces the insets with a left-only indent. Shorter constructors default to a 1x1 cell, no
 * padding, weightx 1.0 and weighty 0.0.
 */
package oracle.bm.util.ui;

import java.awt.Insets;

/**
 * A subclass of {@link HorizontalConstraints} that assists in indenting
 * child components so they are visually associated with the parent.
 *
 */
public class IndentedConstraints
  extends HorizontalConstraints {
  /**
   * Left inset in pixels; every instance uses this same value, and being public and final it can
   * be read by callers but not changed.
   */
  public static final int DEFAULT_INDENT = 25;

  /**
   * @param gridx the column in the grid
   * @param gridy the row in the grid
   */
  public IndentedConstraints(int gridx,
                             int gridy) {
    this(gridx, gridy, 1, 1);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   */
  public IndentedConstraints(int gridx,
                             int gridy,
                             int gridwidth,
                             int gridheight) {
    this(gridx, gridy, gridwidth, gridheight, 0);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   * @param topPadding extra padding passed on to the superclass; the insets
   *                   are replaced by the indent
   */
  public IndentedConstraints(int gridx,
                             int gridy,
                             int gridwidth,
                             int gridheight,
                             int topPadding) {
    // weightx 1.0 and weighty 0.0 let the indented cell absorb spare width but not spare height.
    this(gridx, gridy, gridwidth, gridheight, topPadding, 1.0, 0.0);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   * @param topPadding extra padding passed on to the superclass; the insets
   *                   are replaced by the indent
   * @param weightx    the weight given to the cells in this column
   * @param weighty    the weight given to the cells in this row
   */
  public IndentedConstraints(int gridx,
                             int gridy,
                             int gridwidth,
                             int gridheight,
                             int topPadding,
                             double weightx,
                             double weighty) {
    super(gridx, gridy, gridwidth, gridheight, topPadding, weightx, weighty);
    // Assigned after super returns, so it overrides both the 2-pixel insets and the topPadding
    // added to the bottom; topPadding 6, for example, still ends with insets (0, 25, 0, 0).
    insets = new Insets(0, DEFAULT_INDENT, 0, 0);
  }
}
