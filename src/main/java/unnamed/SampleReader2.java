/*
 * Reads values from data, which is a ParsableByteArray in readValue and a long[] in readLong.
 * readValue returns 8-bit, 16-bit or 4-bit values depending on sampleSize, and readLong takes
 * values from a ring of longs.
 */
package unnamed;

public final class SampleReader2 implements SampleSource {
    public Object data;
    public int sampleSize;
    public int index;
    public int count;
    public int lastByte;

    @Override
    public int getLength() {
        return -1;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int readValue() {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.data;
        int size = this.sampleSize;
        if (size == 8) {
            return parsableByteArray.readUnsignedByte();
        }
        if (size == 16) {
            return parsableByteArray.readUnsignedShort();
        }
        int current = this.count;
        this.count = current + 1;
        // Any other size reads nibbles: an even count fetches a byte and returns its high half,
        // and an odd count returns the low half of that byte. Example: 0xA7 yields 10, then 7.
        if (current % 2 == 0) {
            int unsignedByte = parsableByteArray.readUnsignedByte();
            this.lastByte = unsignedByte;
            return (unsignedByte & 240) >> 4;
        }
        return this.lastByte & 15;
    }

    public long readLong() {
        if (count == 0) {
            Errors.fail();
            return 0L;
        }
        long value = ((long[]) this.data)[index];
        // lastByte serves as the wrap-around mask for the index here
        index = lastByte & (index + 1);
        this.count--;
        return value;
    }
}
