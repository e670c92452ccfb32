// Stand-in for androidx.collection.ArraySet's storage, as the renamed build reads it: the sorted
// hashes and the elements in the same order.
package unnamed;

public final class HashArraySet {
    public int size;
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
}
