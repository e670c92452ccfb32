// Stand-in for Media3's ElementaryStreamReader (MPEG-TS/PS payload readers), as the renamed build
// calls it; init and flush are the build's second names for createTracks and packetFinished.
package unnamed;

public interface ElementaryStreamReader {
    /** Forgets any partial data, as after a seek. */
    void reset();

    void createTracks(ExtractorOutput extractorOutput, TsStreamInfo streamInfo);

    /** A PES packet starts; flags carry Media3's TsPayloadReader flags, timeUs its time or C.TIME_UNSET. */
    void packetStarted(int flags, long timeUs);

    void consume(ParsableByteArray data);

    void packetFinished(boolean endOfInput);

    default void init(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        createTracks(extractorOutput, streamInfo);
    }

    default void flush(boolean endOfInput) {
        packetFinished(endOfInput);
    }

    /** The build's third name for packetStarted, flags first. */
    default void setTimeUs(int flags, long timeUs) {
        packetStarted(flags, timeUs);
    }
}
