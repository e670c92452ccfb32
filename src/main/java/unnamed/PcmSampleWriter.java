/*
 * Feeds PCM audio from a WAV input into a track output as block-aligned samples. The constructor
 * checks the block size and builds the output format; init publishes a seek map, that format and
 * the duration; reset sets the base time and clears buffered state. sampleData moves input bytes
 * into the track output up to bufferSize, then commits all whole frames as one sample timed from
 * the frames written so far. pendingBytes counts bytes already handed to trackOutput but not yet
 * committed.
 */
package unnamed;

import java.math.RoundingMode;

public final class PcmSampleWriter implements OutputWriter {
    public final WavExtractorOutput source;
    public final WavFormat format;

    public final WavTrackOutput trackOutput;

    /**
     * output format incl channel-count
     */
    public final PcmFormat outputFormat;
    public final int bufferSize;
    public int pendingBytes;
    public long baseTimeUs;
    public long framesWritten;

    @Override
    public final boolean sampleData(WavExtractorInput input, long size) {
        long remainingToRead = size;

        // Reading stops once bufferSize bytes are pending or the requested size is used up; a
        // result of -1 means the input has ended and zeroes remainingToRead.
        while (remainingToRead > 0L && this.pendingBytes < this.bufferSize) {
            int readSize = (int) Math.min((long) (this.bufferSize - this.pendingBytes), remainingToRead);
            int offset = this.trackOutput.sampleData(input, readSize, true);
            if (offset == -1) {
                remainingToRead = 0L;
            } else {
                this.pendingBytes += offset;
                remainingToRead -= (long) offset;
            }
        }

        int blockSize = this.format.blockSize;
        // Only whole frames are committed: with blockSize 4 and 10 pending bytes, 2 frames (8
        // bytes) are written and 2 bytes stay pending for the next call.
        int framesToWrite = this.pendingBytes / blockSize;
        if (framesToWrite > 0) {
            // Time is derived from frames written at format.frameRateHz per second, rounded down.
            // 44100 frames at 44100 give baseTimeUs + 1000000.
            long timeUs = this.baseTimeUs + androidx.media3.common.util.Util.scaleLargeValue(this.framesWritten, 1000000L, (long) this.format.frameRateHz, RoundingMode.DOWN);
            int sizeToWrite = framesToWrite * blockSize;
            int remainingBytes = this.pendingBytes - sizeToWrite;
            this.trackOutput.sampleMetadata(timeUs, 1, sizeToWrite, remainingBytes, null);
            this.framesWritten += (long) framesToWrite;
            this.pendingBytes = remainingBytes;
        }

        // True when the requested size was fully read or the input ended; false when the buffer
        // filled first and bytes remain to read.
        return remainingToRead <= 0L;
    }

    @Override
    public final void init(int index, long timeUs) {
        WavSeekMap sample = new WavSeekMap(this.format, 1, index, timeUs);
        this.source.seekMap(sample);
        this.trackOutput.format(this.outputFormat);
        this.trackOutput.durationUs(sample.durationUs);
    }

    @Override
    public final void reset(long timeUs) {
        this.baseTimeUs = timeUs;
        this.pendingBytes = 0;
        this.framesWritten = 0L;
    }

    public PcmSampleWriter(WavExtractorOutput source, WavTrackOutput trackOutput, WavFormat format, String mimeType, int pcmEncoding) throws androidx.media3.common.ParserException {
        this.source = source;
        this.trackOutput = trackOutput;
        this.format = format;
        int channels = format.numChannels;
        int frameRate = format.frameRateHz;
        // format.bitsPerSample × channels / 8 must equal format.blockSize. For example,
        // 16 × 2 / 8 = 4.
        int blockSize = format.bitsPerSample * channels / 8;
        int blockSizeFromFormat = format.blockSize;
        if (blockSizeFromFormat != blockSize) {
            throw androidx.media3.common.ParserException.createForMalformedContainer("Expected block size: " + blockSize + "; got: " + blockSizeFromFormat, null);
        } else {
            int byteRate = frameRate * blockSize;
            int bitrate = byteRate * 8;
            // The buffer holds about a tenth of a second but never less than one block: 44100 Hz
            // with blockSize 4 gives byteRate 176400 and bufferSize 17640, with bitrate 1411200.
            this.bufferSize = Math.max(blockSize, byteRate / 10);
            PcmFormatBuilder formatBuilder = new PcmFormatBuilder();
            formatBuilder.containerMimeType = androidx.media3.common.MimeTypes.normalizeMimeType("audio/wav");
            formatBuilder.sampleMimeType = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
            formatBuilder.averageBitrate = bitrate;
            formatBuilder.peakBitrate = bitrate;
            formatBuilder.maxInputSize = this.bufferSize;
            formatBuilder.channelCount = channels;
            formatBuilder.sampleRate = frameRate;
            formatBuilder.pcmEncoding = pcmEncoding;

            this.outputFormat = new PcmFormat(formatBuilder);
        }
    }
}
