/*
 * Sorts in place with heap sort, using only the CmpAndSwap operations, so the result is ascending
 * by lessThan. buildHeap turns the whole sequence into a max-heap by sifting down parents from the
 * middle back to index 0. sortImpl then repeatedly swaps the root, which is the largest element,
 * to the end of the shrinking heap and sifts the new root down. m_end is the last index still
 * inside the heap, and heapify never looks past it, so elements beyond m_end are already in their
 * final place.
 */
package oracle.bm.util.sort;

/**
 * ComparisonSorter that uses the well-known Heap Sort algorithm.
 */
public class HeapSort extends ComparisonSorter 
{
    /**
     * Stores the end of the sequence.  During the sort, the last
     * element is swapped with the top of the heap, m_end is 
     * decremented, and the heap is "heapified" again. 
     */
    private int m_end;



    private void initFields()
    {
        m_end = 0;
    }

    /**
     * Implementation of heapsort: converts m_primitive to a max heap,
     * swaps first item in heap (the largest) with the last item in
     * m_primitive, decrements temporary variable last (which causes the
     * largest item no longer part of the heap), and rebalances for the
     * max heap.
     */
    protected void sortImpl()
    {
        // For an empty sequence m_end is -1. buildHeap then starts at -1/2, which Java truncates
        // to 0, and heapify(0) finds no children in range, so nothing is compared or swapped. A
        // single element behaves the same way with m_end at 0.
        m_end = m_size - 1;
        buildHeap();

        // last and m_end move together, so each swap sends the current maximum to index last. For
        // example, with 3 elements: swap(0,2), then m_end becomes 1, and heapify(0) compares index
        // 0 only with index 1.
        for ( int last = m_end; last > 0; --last )
        {
            m_primitive.swap(0, last);
            m_end--;
            heapify(0);
        }
    }

    /**
     * Converts the sequence of data to be sorted in m_primitive 
     * into a "max heap".
     */
    private void buildHeap()
    {
        // Starting at m_end/2 can include one parent with no children in range. For example, with
        // m_end at 4 it starts at 2, whose children 5 and 6 lie outside the heap, so that call
        // does nothing; the real parents are 1 and 0.
        for (int i = m_end/2; i >= 0; --i)
        {
            heapify(i);
        }
    }
    
    /**
     * Helper method for use when creating a "max heap": puts
     * the largest sub-span in the given array at the given
     * index into its proper place.
     * 
     * @param i index into the array for the root of the heap
     */
    private void heapify(int i)
    {
        // For an index i, the "children" of i are i*2+1
        // and (i+1)*2+1 (or (i*2)+2).
        int left = i * 2 + 1;
        // For example, i = 1 gives children 3 and 4, each checked against m_end before it is
        // compared.
        int right = left + 1;
        int greatest = i;

        // Find the greatest of node, left, and right.  Put
        // greatest in i.
        if (left <= m_end && m_primitive.lessThan(i,left))
            greatest = left;
        // lessThan is strict, so a child equal to the current greatest is not chosen and equal
        // keys cause no swap.
        if (right <= m_end && m_primitive.lessThan(greatest, right))
            greatest = right;

        // If greatest is not the node, swap so that greatest
        // is now the node, then make sure the children of greatest
        // are heaps.  Required by the heap algorithm.
        if (greatest != i)
        {
            // Sifting continues only down the branch that changed. Recursion depth is at most the
            // heap height, about log2 of the size.
            m_primitive.swap(i, greatest);
            heapify(greatest);
        }
    }

    public HeapSort()
    {
        super();
        initFields();
    }
}
