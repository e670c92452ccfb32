// Stand-in for Media3's DecoderOutputBuffer.Owner, as the renamed build calls it.
package unnamed;

public interface OutputBufferOwner {
    void releaseOutputBuffer(DecodedBuffer buffer);
}
