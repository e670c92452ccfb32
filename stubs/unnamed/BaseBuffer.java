// Stand-in for Media3's decoder Buffer (androidx.media3.decoder.Buffer), as the renamed build calls
// it: a buffer carrying C.BUFFER_FLAG_* flags that clear() resets.
package unnamed;

public abstract class BaseBuffer {
    public int flags;

    public void clear() {
        flags = 0;
    }
}
