/*
 * Packs several DecoderInput samples into this one buffer: tryAppend copies each sample's bytes
 * after the previous ones, the first sample fixes the batch time and key-frame flag, and
 * lastTimestamp follows the newest; clear empties the batch for reuse.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SampleBatch extends DecoderInput {
    public long lastTimestamp;
    public int maxSamples;
    public int sampleCount;

    public SampleBatch(int mode, int padding) {
        super(mode, padding);
    }

    @Override // unnamed.DecoderInput
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    // Appends the sample's data to this batch; returns false when the batch has no room left for it.
    public final boolean tryAppend(DecoderInput decoderInput) {
        Assertions3.checkArgument(!decoderInput.getFlag(1073741824));
        Assertions3.checkArgument(!decoderInput.hasSupplementalData());
        Assertions3.checkArgument(!decoderInput.isEndOfStream());
        // An empty batch takes its first sample regardless of maxSamples or size.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSamples) {
                return false;
            }
            ByteBuffer byteBuffer = decoderInput.data;
            if (byteBuffer != null) {
                ByteBuffer ownData = this.data;
                // E.g. 3,000,000 bytes already written plus a 100,000-byte sample gives 3,100,000,
                // above 3,072,000, so the sample is refused.
                if (ownData != null && ownData.position() + byteBuffer.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        if (previousCount == 0) {
            this.timeUs = decoderInput.timeUs;
            if (decoderInput.isKeyFrame()) {
                setFlags(1);
            }
        }
        ByteBuffer sampleData = decoderInput.data;
        if (sampleData != null) {
            // put copies the sample's remaining bytes and advances both buffers, so the next
            // sample lands after this one.
            ensureSpace(sampleData.remaining());
            this.data.put(sampleData);
        }
        this.lastTimestamp = decoderInput.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
