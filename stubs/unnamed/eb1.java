// Stand-in for Media3's WavFormat under its short names: a channel count, b frame rate in Hz,
// c block size in bytes (one frame of every channel), d bits per sample.
package unnamed;

public final class eb1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public eb1(int channels, int frameRateHz, int blockSize, int bitsPerSample) {
        this.a = channels;
        this.b = frameRateHz;
        this.c = blockSize;
        this.d = bitsPerSample;
    }
}
