// The buffer sizes of one Media3 player profile: durations in ms, sizes in bytes.
package unnamed;

public final class BufferConfig {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;
    public final int backBufferBytes;

    public BufferConfig(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferAfterRebufferMs,
            int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds, int backBufferBytes) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferAfterRebufferMs = bufferAfterRebufferMs;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.backBufferBytes = backBufferBytes;
    }
}
