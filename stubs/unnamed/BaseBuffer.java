// Stand-in for Media3's decoder output buffer (androidx.media3.decoder.DecoderOutputBuffer over
// Buffer), as the renamed build calls it: a buffer carrying C.BUFFER_FLAG_* flags that clear()
// resets, handed back to its owner by release().
package unnamed;

public abstract class BaseBuffer {
    public int flags;

    public void clear() {
        flags = 0;
    }

    /** Returns the buffer to the decoder that owns it. */
    public abstract void release();
}
