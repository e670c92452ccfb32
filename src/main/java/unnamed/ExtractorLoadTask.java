/*
 * Loads one data range through an extractor as a resumable, cancellable chunk load. load
 * initializes the extractor only when nothing has been consumed yet, opens the source from the
 * saved offset, and feeds input to the extractor until it stops asking for more or cancel is seen.
 * The offset reached is saved even when reading fails, so a later load resumes rather than
 * restarting, and the data source is closed on every exit.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

public final class ExtractorLoadTask extends BaseChunk {
    /**
     * Set by cancel, possibly from another thread, and checked before each extractor step;
     * volatile makes that write visible to the loading loop.
     */
    public volatile boolean cancelled;
    public CacheFiles cacheFiles;
    public final ChunkExtractorOutput extractor;
    /**
     * Counts bytes consumed relative to dataSpec.position; zero means initialize still has to run.
     */
    public long position;

    public ExtractorLoadTask(DataSource2 dataSource2, DataSpec loadSpec, Format2 format2, int i, Object obj, ChunkExtractorOutput chunkExtractorOutput) {
        super(dataSource2, loadSpec, 2, format2, i, obj, -9223372036854775807L, -9223372036854775807L);
        this.extractor = chunkExtractorOutput;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws EOFException, InterruptedIOException, SocketException, UnknownHostException,
            MalformedContentException, LoadCanceledException, StreamReadException, SourceOpenException, java.io.IOException {
        if (this.position == 0) {
            this.extractor.initialize(this.cacheFiles, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec loadSpecSubrange = this.dataSpec.subrange(this.position);
            ConnectionDataSource connectionDataSource = this.dataSource;
            ExtractorInputImpl extractorInputImpl = new ExtractorInputImpl(connectionDataSource, loadSpecSubrange.position, connectionDataSource.open(loadSpecSubrange));
            try {
                ChunkExtractorOutput chunkExtractorOutput = this.extractor;
                boolean continueReading = true;
                // A read result of 0 means the extractor expects more input.
                while (continueReading && !this.cancelled) {
                    Extractor baseExtractor = chunkExtractorOutput.extractor;
                    int result = baseExtractor.read(extractorInputImpl, ChunkExtractorOutput.NO_OP_OUTPUT);
                    // A read result of 1 fails this state check.
                    StateChecks.checkState(result != 1);
                    if (result == 0) {
                        continueReading = true;
                    } else {
                        continueReading = false;
                    }
                }
            } finally {
                // For example, a spec starting at 1000 whose input stopped at 1500 stores 500, and
                // the next load opens subrange(500).
                this.position = extractorInputImpl.position - this.dataSpec.position;
                this.extractor.onLoadFinished();
            }
        } finally {
            AppUtils2.closeQuietly(this.dataSource);
        }
    }
}
