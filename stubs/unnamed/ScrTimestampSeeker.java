// Stand-in for Media3's PsBinarySearchSeeker.PsScrSeeker: finds the pack whose system clock reference
// (adjusted to a time) brackets the seek target within the next 20000 bytes.
package unnamed;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import java.io.IOException;

public final class ScrTimestampSeeker implements TimestampSeeker.TimestampSeeker2 {
    public static final int TIMESTAMP_SEARCH_BYTES = 20000;

    public final TimestampAdjuster scrTimestampAdjuster;
    public final ParsableByteArray packetBuffer = new ParsableByteArray();

    public ScrTimestampSeeker(TimestampAdjuster scrTimestampAdjuster) {
        this.scrTimestampAdjuster = scrTimestampAdjuster;
    }

    @Override
    public TimestampSearchResult searchForTimestamp(androidx.media3.extractor.ExtractorInput input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, input.getLength() - inputPosition);
        packetBuffer.reserve(bytesToSearch);
        input.peekFully(packetBuffer.data, 0, bytesToSearch);
        return searchInBuffer(packetBuffer, targetTimestamp, inputPosition);
    }

    @Override
    public void onSeekFinished() {
        packetBuffer.reset(0, BundleKeys.EMPTY_BYTES);
    }

    public TimestampSearchResult searchInBuffer(ParsableByteArray packet, long targetScrTimeUs, long bufferStartOffset) {
        int startOfLastPacketPosition = -1;
        long lastScrTimeUsInRange = -9223372036854775807L;
        int lastPackEndPosition = -1;
        while (packet.bytesLeft() >= 4) {
            int nextStartCode = TsReader.readUnsignedInt32(packet.position, packet.data);
            if (nextStartCode != 0x1BA) {
                packet.skipBytes(1);
                continue;
            }
            packet.skipBytes(4);
            long scrValue = TsReader.readScrTimestamp(packet);
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = scrTimestampAdjuster.adjustTsTimestamp(scrValue);
                if (scrTimeUs > targetScrTimeUs) {
                    if (lastScrTimeUsInRange == -9223372036854775807L) {
                        return TimestampSearchResult.overestimatedResult(scrTimeUs, bufferStartOffset);
                    }
                    return TimestampSearchResult.targetFoundResult(bufferStartOffset + startOfLastPacketPosition);
                } else if (scrTimeUs + 100000 > targetScrTimeUs) {
                    // Within 100 ms of the target: close enough.
                    long startOfPacketInStream = bufferStartOffset + packet.position;
                    return TimestampSearchResult.targetFoundResult(startOfPacketInStream);
                }
                lastScrTimeUsInRange = scrTimeUs;
                startOfLastPacketPosition = packet.position;
            }
            skipToEndOfCurrentPack(packet);
            lastPackEndPosition = packet.position;
        }
        if (lastScrTimeUsInRange != -9223372036854775807L) {
            long endOfLastPacketPosition = bufferStartOffset + lastPackEndPosition;
            return TimestampSearchResult.underestimatedResult(lastScrTimeUsInRange, endOfLastPacketPosition);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /** Skips the pack header, a system header, and the PES packets up to the next pack. */
    public static void skipToEndOfCurrentPack(ParsableByteArray packet) {
        int limit = packet.limit;
        if (packet.bytesLeft() < 10) {
            packet.setPosition(limit);
            return;
        }
        packet.skipBytes(9);
        int packStuffingLength = packet.readUnsignedByte() & 7;
        if (packet.bytesLeft() < packStuffingLength) {
            packet.setPosition(limit);
            return;
        }
        packet.skipBytes(packStuffingLength);
        if (packet.bytesLeft() < 4) {
            packet.setPosition(limit);
            return;
        }
        int nextStartCode = TsReader.readUnsignedInt32(packet.position, packet.data);
        if (nextStartCode == 0x1BB) {
            packet.skipBytes(4);
            int systemHeaderLength = packet.readUnsignedShort();
            if (packet.bytesLeft() < systemHeaderLength) {
                packet.setPosition(limit);
                return;
            }
            packet.skipBytes(systemHeaderLength);
        }
        while (packet.bytesLeft() >= 4) {
            nextStartCode = TsReader.readUnsignedInt32(packet.position, packet.data);
            if (nextStartCode == 0x1BA || nextStartCode == 0x1B9) {
                break;
            }
            if (nextStartCode >>> 8 != 1) {
                break;
            }
            packet.skipBytes(4);
            if (packet.bytesLeft() < 2) {
                packet.setPosition(limit);
                return;
            }
            int pesPacketLength = packet.readUnsignedShort();
            packet.setPosition(Math.min(limit, packet.position + pesPacketLength));
        }
    }
}
