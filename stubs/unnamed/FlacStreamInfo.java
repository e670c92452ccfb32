// Stand-in for Media3's FlacStreamMetadata, as the renamed build calls it: the STREAMINFO block values a frame header is checked against.
package unnamed;

/**
 * Holds only these values; Media3's FlacStreamMetadata also keeps the minimum and maximum frame
 * sizes, a seek table and metadata.
 */
public final class FlacStreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final int channels;
    public final int bitsPerSample;
    public final int bitDepthCode;
    public final long totalSamples;

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int sampleRate, int channels, int bitsPerSample, long totalSamples) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitDepthCode = bitDepthCode(bitsPerSample);
        this.totalSamples = totalSamples;
    }

    private static int sampleRateCode(int sampleRate) {
        switch (sampleRate) {
            case 88200: return 1;
            case 176400: return 2;
            case 192000: return 3;
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 96000: return 11;
            default: return -1;
        }
    }

    private static int bitDepthCode(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            default: return -1;
        }
    }
}
