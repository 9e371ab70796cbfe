/*
 * Builds GridBagConstraints for form cells that stretch across their column. Each shorter
 * constructor fills in defaults and delegates down the chain to the eight-argument one, which
 * alone writes the fields. The defaults are a 1x1 cell, no extra padding, weightx 1.0, weighty
 * 0.0, HORIZONTAL fill, zero internal padding, 2-pixel insets and an EAST anchor.
 */
package oracle.bm.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * A subclass of {@link GridBagConstraints} that provides defaults
 * for laying out components in a grid where each cell fills horizontally.
 */
public class HorizontalConstraints
  extends GridBagConstraints {
  /**
   * @param gridx the column in the grid
   * @param gridy the row in the grid
   */
  public HorizontalConstraints(int gridx,
                               int gridy) {
    this(gridx, gridy, 1, 1);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   */
  public HorizontalConstraints(int gridx,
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
   * @param topPadding extra padding added to the bottom inset
   */
  public HorizontalConstraints(int gridx,
                               int gridy,
                               int gridwidth,
                               int gridheight,
                               int topPadding) {
    // weightx 1.0 with weighty 0.0 makes the column take spare width while the row keeps its
    // preferred height.
    this(gridx, gridy, gridwidth, gridheight, topPadding, 1.0, 0.0);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   * @param topPadding extra padding added to the bottom inset
   * @param weightx    the weight given to the cells in this column
   * @param weighty    the weight given to the cells in this row
   */
  public HorizontalConstraints(int gridx,
                               int gridy,
                               int gridwidth,
                               int gridheight,
                               int topPadding,
                               double weightx,
                               double weighty) {
    // Fill is fixed to HORIZONTAL here; only the full constructor lets a caller choose BOTH,
    // VERTICAL or NONE.
    this(gridx, gridy, gridwidth, gridheight, GridBagConstraints.HORIZONTAL,
         topPadding, weightx, weighty);
  }

  /**
   * @param gridx      the column in the grid
   * @param gridy      the row in the grid
   * @param gridwidth  the number of columns occupied by this cell
   * @param gridheight the number of rows occupied by this cell
   * @param fill       whether the cell grow in BOTH, HORIZONTAL, VERTICAL, or
   *                   NONE directions
   * @param topPadding extra padding added to the bottom inset
   * @param weightx    the weight given to the cells in this column
   * @param weighty    the weight given to the cells in this row
   */
  public HorizontalConstraints(int gridx,
                               int gridy,
                               int gridwidth,
                               int gridheight,
                               int fill,
                               int topPadding,
                               double weightx,
                               double weighty) {
    this.gridx = gridx;
    this.gridy = gridy;
    this.gridwidth = gridwidth;
    this.gridheight = gridheight;
    this.fill = fill;
    // Internal padding is zeroed, so components are laid out at their own minimum size with no
    // added growth.
    ipadx = 0;
    ipady = 0;
    // Every side gets a 2-pixel gap and topPadding only widens the bottom one; for example
    // topPadding 6 gives insets (2, 2, 8, 2). Subclasses may replace this object after the
    // constructor returns.
    insets = new Insets(2, 2, 2 + topPadding, 2);
    // EAST only matters when the cell is larger than the component, as with fill NONE or VERTICAL,
    // where it pushes the component to the right edge of its cell.
    anchor = GridBagConstraints.EAST;
    this.weightx = weightx;
    this.weighty = weighty;
  }

}
