// Stand-in for the array-backed queue a decoder's buffer pool keeps, as the renamed build calls it.
package unnamed;

public final class ObjectQueue {
    public Object[] elements = new Object[16];
    public int size;
}
