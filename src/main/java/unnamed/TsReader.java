/*
 * Reads timing data from MPEG program stream bytes. It keeps a timestamp adjuster, first and last
 * timestamps, a duration and a scratch buffer. Its helpers parse 4-byte big-endian words and
 * pack-header SCR values. Both mode values set up the same initial state.
 */
package unnamed;

import androidx.media3.common.util.TimestampAdjuster;

public final class TsReader {
    public final int mode;
    public final ParsableByteArray buffer;
    public final TimestampAdjuster clock;
    public boolean durationRead;
    public boolean firstTimestampRead;
    public boolean lastTimestampRead;
    public long firstTimestamp;
    public long lastTimestamp;
    public long duration;

    public TsReader(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.clock = new TimestampAdjuster(0L);
                // -9223372036854775807 is Long.MIN_VALUE + 1 and marks a value as not yet known;
                // readScrTimestamp returns the same marker on failure.
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.duration = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
                return;
            default:
                this.clock = new TimestampAdjuster(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.duration = -9223372036854775807L;
                this.buffer = new ParsableByteArray();
                return;
        }
    }

    public static int readUnsignedInt32(int i, byte[] bArr) {
        // Big-endian, so bytes 00 00 01 BA give 0x1BA = 442. Words with the top bit set come back
        // negative, because the result is an int.
        return ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255);
    }

    public static long readScrTimestamp(ParsableByteArray parsableByteArray) {
        int i = parsableByteArray.position;
        // Needs 9 readable bytes. It reads them and then restores the starting position, so the
        // caller's offset is unchanged.
        if (parsableByteArray.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        parsableByteArray.readBytes(bArr, 0, 9);
        parsableByteArray.setPosition(i);
        // Marker bits of the pack header SCR must be set
        if ((bArr[0] & 196) != 68 || (bArr[2] & 4) != 4 || (bArr[4] & 4) != 4 || (bArr[5] & 1) != 1 || (bArr[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        // Joins seven bit fields into a 33-bit value and skips the marker bits. Bits 5..3 of byte
        // 0 become bits 32..30. The remaining 30 bits come, from high to low, from byte 0 bits
        // 1..0, byte 1, byte 2 bits 7..3, byte 2 bits 1..0, byte 3, and byte 4 bits 7..3.
        return ((((long) (bArr[0] & 56)) >> 3) << 30) | (((long) (bArr[0] & 3)) << 28) | (((long) (bArr[1] & 255)) << 20) | ((((long) (bArr[2] & 248)) >> 3) << 15) | (((long) (bArr[2] & 3)) << 13) | (((long) (bArr[3] & 255)) << 5) | (((long) (bArr[4] & 248)) >> 3);
    }

    public final void finishDurationRead(ExtractorInput extractorInput) {
        switch (this.mode) {
            case 0: {
                byte[] bytes = ByteArrays.EMPTY;
                // Drops the scratch data, marks the duration read as finished, and rewinds the
                // input's peek position so later reads start where peeking began.
                this.buffer.reset(bytes.length, bytes);
                this.durationRead = true;
                extractorInput.resetPeekPosition();
                return;
            }
            default: {
                byte[] bytes = ByteArrays.EMPTY;
                this.buffer.reset(bytes.length, bytes);
                this.durationRead = true;
                extractorInput.resetPeekPosition();
                return;
            }
        }
    }
}
