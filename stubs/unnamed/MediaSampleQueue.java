// Stand-in for the operations of Media3's SampleQueue (androidx.media3.exoplayer.source), as the
// renamed build calls them on its SampleQueue: a track output that buffers samples for reading.
package unnamed;

import java.io.IOException;

public interface MediaSampleQueue extends TrackOutput {
    void setDiscardPending(boolean discardPending);

    int getReadIndex();

    void skip(int count);

    int getSkipCount(long timeUs, boolean allowEndOfQueue);

    int read(TaggedStateHolder formatHolder, DecoderInput buffer, int readFlags, boolean loadingFinished);

    boolean isReady(boolean loadingFinished);

    void maybeThrowError() throws IOException;

    long peekSourceId();
}
