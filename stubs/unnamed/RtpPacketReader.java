// Stand-in for Media3's RtpPayloadReader, as the renamed build calls it: reads the payloads of one
// RTP stream into an extractor output.
package unnamed;

public interface RtpPacketReader {
    void createTracks(ExtractorOutput output, int trackId);

    /** Told the RTP timestamp of the first packet received. */
    void onFirstTimestamp(long timestamp);

    void consumePacket(ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker) throws PayloadException;

    void seek(long nextRtpTimestamp, long timeUs);

    /** Whether the reader has what it needs to read samples. */
    boolean isReady();
}
