// Stand-in for Media3's decoder Buffer, as the renamed build calls it: flags that clear resets.
package unnamed;

public abstract class ClearableBuffer {
    public int flags;

    public void clear() {
        flags = 0;
    }
}
