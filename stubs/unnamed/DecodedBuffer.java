// Stand-in for Media3's DecoderOutputBuffer, as the renamed build calls it.
package unnamed;

public abstract class DecodedBuffer extends ClearableBuffer {
    public long timeUs;
    public int skippedOutputBufferCount;

    @Override
    public void clear() {
        super.clear();
        timeUs = 0L;
        skippedOutputBufferCount = 0;
    }
}
