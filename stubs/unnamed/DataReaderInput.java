// Stand-in for three renamed pieces that share one name: NanoHTTPD's DefaultAsyncRunner (one
// thread per client connection of the local web server, with the list of active ones), and
// Media3's StartOffsetExtractorInput and StartOffsetExtractorOutput (an input or output whose
// positions count from startOffset).
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataReaderInput implements ExtractorInput, ExtractorOutput {
    public final int kind;
    public final List active = Collections.synchronizedList(new ArrayList());
    public long requestCount;

    public final ExtractorInput input;
    public final ExtractorOutput output;
    public final long startOffset;

    /** The worker pool of the local web server. */
    public DataReaderInput(int kind) {
        this.kind = kind;
        this.input = null;
        this.output = null;
        this.startOffset = 0L;
    }

    /** input, with positions counted from startOffset. */
    public DataReaderInput(ExtractorInput input, long startOffset) {
        if (input.getPosition() < startOffset) {
            throw new IllegalArgumentException();
        }
        this.kind = 0;
        this.input = input;
        this.output = null;
        this.startOffset = startOffset;
    }

    /** output, with the seek positions it is given moved on by startOffset. */
    public DataReaderInput(long startOffset, ExtractorOutput output, int kind) {
        this.kind = kind;
        this.input = null;
        this.output = output;
        this.startOffset = startOffset;
    }

    // Worker pool

    public void exec(Runnable connection) {
        requestCount++;
        active.add(connection);
        Thread thread = new Thread(connection);
        thread.setDaemon(true);
        thread.setName("NanoHttpd Request Processor (#" + requestCount + ")");
        thread.start();
    }

    public void closed(Runnable connection) {
        active.remove(connection);
    }

    public void closeAll() {
        for (Object connection : new ArrayList(active)) {
            try {
                ((Closeable) connection).close();
            } catch (IOException ignored) {
            }
        }
    }

    // Input

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return input.read(buffer, offset, length);
    }

    @Override
    public boolean readAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.readAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        input.readFully(buffer, offset, length);
    }

    @Override
    public void advancePeekPosition(int length) {
        input.advancePeekPosition(length);
    }

    @Override
    public boolean peekFullyAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.peekFullyAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        input.peekFully(buffer, offset, length);
    }

    @Override
    public int skip(int length) {
        return input.skip(length);
    }

    @Override
    public void skipFully(int length) {
        input.skipFully(length);
    }

    @Override
    public boolean skipFullyAllowingEnd(int length, boolean allowEndOfInput) {
        return input.skipFullyAllowingEnd(length, allowEndOfInput);
    }

    /** -1 (unknown length) stays -1. */
    @Override
    public long getLength() {
        long length = input.getLength();
        return length == -1L ? -1L : length - startOffset;
    }

    @Override
    public long getPeekPosition() {
        return input.getPeekPosition() - startOffset;
    }

    @Override
    public long getPosition() {
        return input.getPosition() - startOffset;
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    // Output

    @Override
    public TrackOutput track(int id, int type) {
        return output.track(id, type);
    }

    @Override
    public void endTracks() {
        output.endTracks();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        long offset = startOffset;
        output.seekMap(new SeekMap() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekTargets getSeekPoints(long timeUs) {
                SeekTargets points = seekMap.getSeekPoints(timeUs);
                return new SeekTargets(new SeekTarget(points.first.timeUs, points.first.position + offset),
                        new SeekTarget(points.second.timeUs, points.second.position + offset));
            }
        });
    }
}
