// Stand-in for Media3 RTSP's RtpExtractor (the media3-exoplayer-rtsp module is not served): reads
// one RTP packet per read from the channel and hands its payload to the payload reader of the
// track's format. Packets are taken in the order they arrive.
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class PacketExtractor implements Extractor {
    /** The largest UDP payload, so one read takes a whole packet. */
    public static final int MAX_PACKET_SIZE = 65507;

    public final PayloadFormat format;
    public final int trackId;
    public final PayloadReader payloadReader;
    public final byte[] packet = new byte[MAX_PACKET_SIZE];
    public final Object lock = new Object();
    public boolean firstPacketRead;
    public boolean seekPending;
    public long playbackStartTimeUs = -9223372036854775807L;

    public PacketExtractor(PayloadFormat format, int trackId) throws ParserException {
        this.format = format;
        this.trackId = trackId;
        this.payloadReader = createPayloadReader(format);
    }

    /** The payload readers this build has: AC-3 only. */
    public static PayloadReader createPayloadReader(PayloadFormat format) throws ParserException {
        String mimeType = format.format.sampleMimeType;
        if ("audio/ac3".equals(mimeType)) {
            return new SampleReader3(format);
        }
        // Media3's default RTP payload reader factory covers many formats and returns null for a
        // MIME type it lacks; this stub covers only AC-3 and throws a ParserException marked as an
        // unsupported container feature for every other type, a null MIME type included.
        throw ParserException.createForUnsupportedContainerFeature("No RTP payload reader for " + mimeType);
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        throw new UnsupportedOperationException("RTP packets come as a packet stream and are not sniffed.");
    }

    @Override
    public void init(ExtractorOutput output) {
        payloadReader.createTrackOutput(output, trackId);
        output.endTracks();
        output.seekMap(new UnseekableMap(-9223372036854775807L));
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int length = input.read(packet, 0, packet.length);
        if (length == -1) {
            return RESULT_END_OF_INPUT;
        }
        // A fixed header of 12 bytes, version 2; anything else is no RTP packet and is dropped.
        if (length < 12 || ((packet[0] >> 6) & 3) != 2) {
            return RESULT_CONTINUE;
        }
        boolean padding = (packet[0] & 0x20) != 0;
        boolean extension = (packet[0] & 0x10) != 0;
        int csrcCount = packet[0] & 0x0F;
        boolean marker = (packet[1] & 0x80) != 0;
        int sequenceNumber = ((packet[2] & 0xFF) << 8) | (packet[3] & 0xFF);
        long timestamp = ((packet[4] & 0xFFL) << 24) | ((packet[5] & 0xFFL) << 16) | ((packet[6] & 0xFFL) << 8) | (packet[7] & 0xFFL);
        int payloadStart = 12 + 4 * csrcCount;
        if (extension) {
            if (payloadStart + 4 > length) {
                return RESULT_CONTINUE;
            }
            int words = ((packet[payloadStart + 2] & 0xFF) << 8) | (packet[payloadStart + 3] & 0xFF);
            payloadStart += 4 + 4 * words;
        }
        int payloadEnd = padding ? length - (packet[length - 1] & 0xFF) : length;
        if (payloadStart > payloadEnd) {
            return RESULT_CONTINUE;
        }
        if (!firstPacketRead) {
            payloadReader.setFirstTimestamp(timestamp);
            firstPacketRead = true;
        }
        synchronized (lock) {
            // After a seek the first packet received stands for the seek time; it starts the new timeline.
            if (seekPending) {
                payloadReader.seek(timestamp, playbackStartTimeUs);
                seekPending = false;
            }
        }
        payloadReader.consume(new ParsableByteArray(Arrays.copyOfRange(packet, payloadStart, payloadEnd)), timestamp,
                sequenceNumber, marker);
        return RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        synchronized (lock) {
            seekPending = true;
            playbackStartTimeUs = timeUs;
        }
    }

    @Override
    public void release() {
    }
}
