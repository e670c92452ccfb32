package unnamed;

import java.math.RoundingMode;

public final class PcmSampleWriter implements ho2 {
    public final ca0 source;
    public final eb1 format;

    public final ai2 trackOutput;

    /**
     * output format incl channel-count
     */
    public final sc0 outputFormat;
    public final int bufferSize;
    public int pendingBytes;
    public long baseTimeUs;
    public long framesWritten;

    @Override
    public final boolean a(ba0 input, long size) {
        long remainingToRead = size;

        // Reads at most bufferSize bytes into the pending sample, however large size is.
        while (remainingToRead > 0L && this.pendingBytes < this.bufferSize) {
            int readSize = (int) Math.min((long) (this.bufferSize - this.pendingBytes), remainingToRead);
            int offset = this.trackOutput.g(input, readSize, true);
            // -1 ends the input. The method then reports the read as complete.
            if (offset == -1) {
                remainingToRead = 0L;
            } else {
                this.pendingBytes += offset;
                remainingToRead -= (long) offset;
            }
        }

        int blockSize = this.format.c;
        // Only whole blocks are committed. With blockSize 4 and 10 pending bytes, 2 frames (8
        // bytes) are written and 2 bytes carry over.
        int framesToWrite = this.pendingBytes / blockSize;
        if (framesToWrite > 0) {
            // Time is derived from frames written at format.b per second, rounded down. 44100
            // frames at 44100 give baseTimeUs + 1000000.
            long timeUs = this.baseTimeUs + androidx.media3.common.util.Util.scaleLargeValue(this.framesWritten, 1000000L, (long) this.format.b, RoundingMode.DOWN);
            int sizeToWrite = framesToWrite * blockSize;
            int remainingBytes = this.pendingBytes - sizeToWrite;
            this.trackOutput.a(timeUs, 1, sizeToWrite, remainingBytes, null);
            this.framesWritten += (long) framesToWrite;
            this.pendingBytes = remainingBytes;
        }

        return remainingToRead <= 0L;
    }

    @Override
    public final void b(int index, long timeUs) {
        ko2 sample = new ko2(this.format, 1, index, timeUs);
        this.source.I(sample);
        this.trackOutput.d(this.outputFormat);
        this.trackOutput.e(sample.e);
    }

    @Override
    public final void c(long timeUs) {
        // Restarts timing from timeUs and discards any partial block.
        this.baseTimeUs = timeUs;
        this.pendingBytes = 0;
        this.framesWritten = 0L;
    }

    public PcmSampleWriter(ca0 source, ai2 trackOutput, eb1 format, String mimeType, int pcmEncoding) throws androidx.media3.common.ParserException {
        this.source = source;
        this.trackOutput = trackOutput;
        this.format = format;
        int channels = format.a;
        int frameRate = format.b;
        // format.d × channels / 8 must equal format.c. For example, 16 × 2 / 8 = 4.
        int blockSize = format.d * channels / 8;
        int blockSizeFromFormat = format.c;
        if (blockSizeFromFormat != blockSize) {
            throw androidx.media3.common.ParserException.createForMalformedContainer("Expected block size: " + blockSize + "; got: " + blockSizeFromFormat, null);
        } else {
            int byteRate = frameRate * blockSize;
            int bitrate = byteRate * 8;
            // About a tenth of a second, never below one block. At 44100 × 4 = 176400 bytes/s this
            // gives 17640.
            this.bufferSize = Math.max(blockSize, byteRate / 10);
            rc0 formatBuilder = new rc0();
            formatBuilder.m = androidx.media3.common.MimeTypes.normalizeMimeType("audio/wav");
            formatBuilder.n = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
            formatBuilder.h = bitrate;
            formatBuilder.i = bitrate;
            formatBuilder.o = this.bufferSize;
            formatBuilder.F = channels;
            formatBuilder.G = frameRate;
            formatBuilder.H = pcmEncoding;

            this.outputFormat = new sc0(formatBuilder);
        }
    }
}
