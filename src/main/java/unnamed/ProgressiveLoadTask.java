/*
 * Loads one media chunk through an extractor and can resume from a saved byte offset after an
 * interrupted attempt. On the first attempt it shifts every sample queue by startOffsetUs and
 * initializes the extractor output with chunk times made relative to that offset. It then opens
 * the data source at the remaining subrange, reads until cancelled or the extractor returns a
 * value other than 0, and records how many bytes were consumed. For raw audio with known channel
 * count and sample rate, it also writes empty samples spaced evenly over the load range.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

public final class ProgressiveLoadTask extends ChunkLoadTask {
    public final int chunkIndex;
    public final long startOffsetUs;
    public final ChunkExtractorOutput extractorWrapper;
    /**
     * Volatile so that a cancelLoad call from another thread is seen by the read loop, which
     * checks this flag before every read.
     */
    public volatile boolean cancelled;
    /**
     * Bytes already consumed, relative to dataSpec.position. While it is 0 the one-time queue and
     * extractor setup runs at the start of load.
     */
    public long loadPosition;
    public boolean finished;

    public ProgressiveLoadTask(DataSource2 dataSource, DataSpec dataSpec, Format2 format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long rangeStart, long rangeEnd, long chunkStart, int chunkIndex, long startOffsetUs, ChunkExtractorOutput extractorWrapper) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, rangeStart, rangeEnd, chunkStart);
        this.chunkIndex = chunkIndex;
        this.startOffsetUs = startOffsetUs;
        this.extractorWrapper = extractorWrapper;
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.chunkStartUs + this.chunkIndex;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.finished;
    }

    @Override
    public final void load() throws EOFException, InterruptedIOException, SocketException, UnknownHostException, ParserException, ChunkLoadException, ContentTypeException, DataSourceException, java.io.IOException {
        // cacheFiles must be set before load runs; getClass() turns a missing value into an
        // immediate NullPointerException.
        CacheFiles files = this.cacheFiles;
        files.getClass();
        if (this.loadPosition == 0) {
            long seekTimeUs = this.startOffsetUs;
            for (SampleQueue sampleQueue : (SampleQueue[]) files.trackOutputs) {
                // Only queues whose pending offset differs are updated and flagged for resync, so
                // a repeated load with the same offset leaves them alone.
                if (sampleQueue.pendingOffsetUs != seekTimeUs) {
                    sampleQueue.pendingOffsetUs = seekTimeUs;
                    sampleQueue.needsResync = true;
                }
            }

            ChunkExtractorOutput extractorOutput = this.extractorWrapper;
            // The value -9223372036854775807L passes through unchanged instead of being offset.
            // Any other time is shifted, e.g. a start of 10000000 with an offset of 2000000
            // becomes 8000000.
            long startTimeUs = this.startTimeUs == -9223372036854775807L ? -9223372036854775807L : this.startTimeUs - this.startOffsetUs;
            long endTimeUs = this.endTimeUs == -9223372036854775807L ? -9223372036854775807L : this.endTimeUs - this.startOffsetUs;

            extractorOutput.initialize(files, startTimeUs, endTimeUs);
        }

        try {
            // Opens only the part of the chunk not yet read, so a retry continues where the last
            // attempt stopped.
            DataSpec loadSpec = this.dataSpec.subrange(this.loadPosition);
            ConnectionDataSource dataSource = this.dataSource;
            // The input starts at loadSpec.position, so its position stays an absolute offset that
            // the finally block converts back to a chunk-relative count.
            ExtractorInputImpl extractorInput = new ExtractorInputImpl(dataSource, loadSpec.position, dataSource.open(loadSpec));

            try {
                while (!this.cancelled) {
                    int result = this.extractorWrapper.extractor.read(extractorInput, ChunkExtractorOutput.NO_OP_OUTPUT);
                    // A result of 1 fails the state check. Only 0 keeps the loop going, and any
                    // other value ends reading.
                    Assertions3.checkState(result != 1);
                    if (result != 0) {
                        break;
                    }
                }

                Format2 format = this.trackFormat;
                String mimeType = format.sampleMimeType;
                int channelCount = format.channelCount;
                int sampleRate2 = format.sampleRate;
                // The counts must be known (not -1) and at least one must exceed 1, so a
                // 1-channel, 1 Hz format writes nothing.
                if (MimeTypes.AUDIO_RAW.equals(mimeType) && (channelCount > 1 || sampleRate2 > 1) && channelCount != -1 && sampleRate2 != -1) {
                    TrackOutput output = files.createTrackOutput(4);
                    int totalSamples = channelCount * sampleRate2;
                    // Integer division. For example, a range of 1000 with 2 channels at 5 Hz gives
                    // 10 total samples and a step of 100; since i starts at 1, nine samples are
                    // written at 100 through 900.
                    long durationPerSample = (this.loadEndPosition - this.loadStartPosition) / totalSamples;
                    for (int i = 1; i < totalSamples; i++) {
                        output.sampleData(0, new ParsableByteArray());
                        output.sampleMetadata(i * durationPerSample, 0, 0, 0, null);
                    }
                }
            } finally {
                // Runs even when reading throws, so a retry resumes from the bytes actually
                // consumed.
                this.loadPosition = extractorInput.position - this.dataSpec.position;
            }
        } finally {
            // The data source is closed on every exit, including after an exception from open or
            // read.
            AppUtils2.closeQuietly(this.dataSource);
        }

        // A cancelled load leaves finished false, so isLoadCompleted reports it as incomplete and
        // a later load can continue from loadPosition.
        this.finished = !this.cancelled;
    }
}
