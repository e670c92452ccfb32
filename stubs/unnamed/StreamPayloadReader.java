// Stand-in for Media3's ElementaryStreamReader under the names the renamed MPEG-2 video reader
// implements: init, setTimeUs, consume of ParsableBytes and flush. The ElementaryStreamReader calls
// hand on to them.
package unnamed;

public interface StreamPayloadReader extends ElementaryStreamReader {
    void init(TrackProvider trackProvider, TsStreamInfo streamInfo);

    void setTimeUs(int flags, long timeUs);

    void consume(ParsableBytes data);

    @Override
    void flush(boolean endOfInput);

    @Override
    default void createTracks(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        init(new TrackProvider(extractorOutput), streamInfo);
    }

    @Override
    default void init(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        createTracks(extractorOutput, streamInfo);
    }

    @Override
    default void packetStarted(int flags, long timeUs) {
        setTimeUs(flags, timeUs);
    }

    /** The reader takes all bytes left; data's position ends where the reader left its own. */
    @Override
    default void consume(ParsableByteArray data) {
        ParsableBytes bytes = data instanceof ParsableBytes ? (ParsableBytes) data : ParsableBytes.of(data);
        consume(bytes);
        data.position = bytes.position;
    }

    @Override
    default void packetFinished(boolean endOfInput) {
        flush(endOfInput);
    }
}
