// Stand-in for Media3's SimpleDecoderOutputBuffer, as the renamed build calls it: an output buffer
// whose data goes back to its owner's pool.
package unnamed;

import java.nio.ByteBuffer;

public final class PooledBuffer extends DecodedBuffer {
    public final OutputBufferOwner owner;
    public ByteBuffer data;

    public PooledBuffer(OutputBufferOwner owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        super.clear();
        if (data != null) {
            data.clear();
        }
    }

    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
