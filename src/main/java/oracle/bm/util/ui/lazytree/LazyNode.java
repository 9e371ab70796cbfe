package oracle.bm.util.ui.lazytree;

import javax.swing.tree.TreeNode;

/**
 * The <code>LazyNode</code> class is a common base class for tree nodes that
 * should be populated lazily (on-demand).
 */
public abstract class LazyNode implements TreeNode {
	protected boolean m_populated;
	
	private void init() {
		m_populated = false;
		return;
	}
	
	public void setPopulated(boolean populated) {
		m_populated = populated;
		return;
	}
	
	public boolean isPopulated() {
		return m_populated;
	}
	
	/**
	 * Populates this node and updates the populated flag if not done so yet.
	 */
	private void populateIfNecessary() {
		if (!isPopulated()) {
			// The flag only becomes true when populate() returns true, so a failed populate is
			// retried on the next child access.
			setPopulated(populate());
		}
		return;
	}
	
	public TreeNode getChildAt(int childIndex) {
		populateIfNecessary();
		return null;
	}
	
	public int getChildCount() {
		populateIfNecessary();
		return 0;
	}

	public final boolean isLeaf() {
		// An unpopulated node reports non-leaf without calling getChildCount(), so asking isLeaf
		// never triggers population.
		if (!isPopulated()) {
			return false;
		}
		return (getChildCount() == 0);
	}

	/** Returns <code>true</code> on success. */
	public abstract boolean populate();
	
	public LazyNode() {
		init();
		return;
	}
}
