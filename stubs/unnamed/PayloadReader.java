// Stand-in for Media3 RTSP's RtpPayloadReader, as the renamed RTP readers implement it.
package unnamed;

public interface PayloadReader {
    void createTrackOutput(ExtractorOutput extractorOutput, int trackId);

    /** The RTP timestamp of the first packet received. */
    void setFirstTimestamp(long timestamp);

    /** One packet's payload with its RTP timestamp, sequence number and marker bit. */
    void consume(ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker);

    /** After a seek: the RTP timestamp of the next packet and the time it stands for. */
    void seek(long nextRtpTimestamp, long timeUs);

    default boolean isReady() {
        return true;
    }
}
