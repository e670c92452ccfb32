// Stand-in for Media3's BaseRenderer, as the renamed build's renderers extend it: the track type,
// the format holder (stream), the sample stream with its offset and start position, and readSource,
// which reads from the stream and moves buffer times by the stream offset.
package unnamed;

public abstract class BaseRenderer {
    public final int trackType;
    public final TaggedStateHolder stream;
    public SampleStream sampleStream;
    public Format2[] streamFormats;
    public long streamOffsetUs;
    public long startPositionUs;
    public long readingPositionUs;
    public boolean streamIsFinal;
    public int state;

    protected BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.stream = new TaggedStateHolder(0);
        this.readingPositionUs = Long.MIN_VALUE;
    }

    public abstract String getName();

    public abstract int supportsFormat(Format2 format);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public void handleMessage(int what, Object message) {
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame) {
    }

    public void onDisabled() {
    }

    /** Enables the renderer on a stream (state 1), then resets to positionUs. */
    public final void enable(Format2[] formats, SampleStream sampleStream, long positionUs, boolean joining, long startPositionUs, long offsetUs) {
        if (state != 0) {
            throw new IllegalStateException();
        }
        state = 1;
        // mayRenderStartOfStream is always true here, while Media3's enable takes it as an
        // argument and passes the caller's value on to onEnabled.
        onEnabled(joining, true);
        replaceStream(formats, sampleStream, startPositionUs, offsetUs);
        resetPosition(positionUs, joining);
    }

    public final void replaceStream(Format2[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs) {
        if (streamIsFinal) {
            throw new IllegalStateException();
        }
        // No onStreamChanged hook runs here, while Media3's replaceStream ends by calling
        // onStreamChanged with the new formats, start position and offset, so a renderer learns of
        // each new stream.
        this.sampleStream = sampleStream;
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.startPositionUs = startPositionUs;
        this.streamOffsetUs = offsetUs;
    }

    public final void resetPosition(long positionUs, boolean joining) {
        streamIsFinal = false;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, joining, true);
    }

    public final void setCurrentStreamFinal() {
        streamIsFinal = true;
    }

    public final void disable() {
        if (state != 1) {
            throw new IllegalStateException();
        }
        stream.clearState();
        state = 0;
        sampleStream = null;
        streamFormats = null;
        streamIsFinal = false;
        onDisabled();
    }

    /** Whether the stream has been read to its end (readingPositionUs is then Long.MIN_VALUE). */
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    /**
     * Reads from the sample stream into the holder (-5, a format) or the buffer (-4, a sample whose
     * time gains the stream offset); -3 when nothing was read. The end of the stream is passed on
     * only once the stream is final.
     */
    public final int readSource(TaggedStateHolder formatHolder, DecoderInput buffer, int readFlags) {
        int result = sampleStream.readData(formatHolder, buffer, readFlags);
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            buffer.timeUs += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
        } else if (result == -5) {
            Format2 format = (Format2) formatHolder.secondary;
            if (format != null && format.subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = format.subsampleOffsetUs + streamOffsetUs;
                formatHolder.secondary = builder.build();
            }
        }
        return result;
    }
}
