package oracle.bm.util.sort;

/**
 * Collection of primitive operations that are used to support
 * comparison-based sorting algorithms.  Operations are based upon
 * an integer index into a "sequence" of objects, rather than upon
 * individual data of objects themselves.  This allows client code
 * to use, almost identically, either a List or an Object[] as the
 * location of the data to be sorted: the client implements a class
 * that hides the target data, using methods on the base type to
 * implement the operations of a CmpAndSwap element.
 */
public interface CmpAndSwap
{
    /**
     * Swaps the objects at the given indices in the underlying
     * sequence for this CmpAndSwap object.
     * 
     * @param i an object in the sequence
     * @param j another object in the sequence
     */
    public void swap(int i, 
                     int j);

    /**
     * Compares the objects in the underlying sequence for this
     * CmpAndSwap object, at the given indices, and returns TRUE if
     * the object at the first index should be ordered ahead of
     * the object at the second index.
     * 
     * @param i an object in the sequence
     * @param j another object in the sequence
     * @return TRUE if the object at the first index should be
     *         ordered before the object at the second index.
     */
    public boolean lessThan(int i,
                            int j);

    /**
     * The number of objects in the sequence for this CmpAndSwap
     * object.
     * 
     * @return the number of objects in this sequence
     */
    public int size();
}
