// Stand-in for Media3's WavFormat: the channel count, the frame rate in Hz, the block size in bytes
// (one frame of every channel) and the bits per sample.
package unnamed;

/**
 * Lacks Media3 WavFormat's format type, byte rate and extra data.
 */
public final class WavFormat {
    public final int numChannels;
    public final int frameRateHz;
    public final int blockSize;
    public final int bitsPerSample;

    public WavFormat(int channels, int frameRateHz, int blockSize, int bitsPerSample) {
        this.numChannels = channels;
        this.frameRateHz = frameRateHz;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
