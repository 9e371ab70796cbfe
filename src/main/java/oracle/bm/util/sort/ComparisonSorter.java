/*
 * Provides a template for comparison sorts. sort stores the CmpAndSwap and its size in protected
 * fields, runs the subclass's sortImpl, then clears both fields. Subclasses read m_primitive and
 * m_size instead of receiving them as parameters. As a result, an instance holds the state of only
 * one sort at a time.
 */
package oracle.bm.util.sort;

/**
 * Base class for comparison-based sorting algorithms.  Sorting
 * operations are based upon a CmpAndSwap primitive object that abstracts
 * both the underlying sequence of data to be sorted, and the
 * comparison and swap (exchange) operations used to reorder this 
 * sequence.
 */
public abstract class ComparisonSorter
{
    /**
     * Sort the sequence given as the CmpAndSwap primitive.
     * Even though the primitive is supposed to be "stateless", 
     * here we remember the CmpAndSwap and its size, so sorting
     * algorithms don't have to always pass them around.
     * 
     * @param primitive the sequence and operations to be sorted
     */
    public void sort(CmpAndSwap primitive)
    {
        m_primitive = primitive;
        // The size is read once, before sorting starts, so sortImpl works with a length that is
        // fixed for the whole sort.
        m_size = m_primitive.size();

        sortImpl();

        // Clean up
        m_primitive = null;
        // The clean-up runs only when sortImpl returns normally; an exception leaves both fields
        // set until the next call to sort.
        m_size = 0;
    }
    
    /**
     * Implementation of the sort algorithm.  The underlying data to be
     * sorted is stored in a CmpAndSwap object, m_primitive. This field
     * is set just before starting to sort, and is shared with the
     * implementation algorithm of this method, as well as any helper
     * methods. The size of the underlying data is also stored in a
     * shared field, m_size, and set just prior to sorting.
     */
    protected abstract void sortImpl();
    
    /**
     * Stores the CmpAndSwap primitive while sorting.
     */
    protected CmpAndSwap m_primitive;

    /**
     * Size of the underlying sequence of data for the primitive.
     */
    protected int m_size;

    private void initFields()
    {
        m_primitive = null;
        m_size = 0;
    }



    public ComparisonSorter()
    {
        super();
        initFields();
    }
}
