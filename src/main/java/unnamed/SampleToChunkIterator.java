/*
 * Steps through an offset table while tracking which entry of a second, three-field table applies.
 * Each advance reads the next 32- or 64-bit offset into sampleOffset. When the index reaches
 * nextChunkChange, it reads that entry's second field into chunkNumber, skips the third, and sets
 * the next change to the following entry's first field minus one, or -1 after the last entry.
 * Example: entries starting at 1 and 3 switch values at indices 0 and 2.
 */
package unnamed;

public final class SampleToChunkIterator {
    public int chunkNumber;
    public final ParsableByteArray chunkTable;
    public int nextChunkChange;
    public final ParsableByteArray offsetTable;
    public final boolean is64Bit;
    public final int sampleCount;
    public int remainingChunkEntries;
    public long sampleOffset;
    public int sampleIndex;

    /**
     * Reads both tables' entry counts at byte 12, and nextChunkChange starts at 0, so the first
     * advance loads the first entry.
     */
    public SampleToChunkIterator(ParsableByteArray parsableByteArray, ParsableByteArray parsableByteArray2, boolean bl) throws ParserException {
        this.chunkTable = parsableByteArray;
        this.offsetTable = parsableByteArray2;
        this.is64Bit = bl;
        parsableByteArray2.setPosition(12);
        this.sampleCount = parsableByteArray2.readUnsignedIntToInt();
        parsableByteArray.setPosition(12);
        this.remainingChunkEntries = parsableByteArray.readUnsignedIntToInt();
        bl = parsableByteArray.readInt() == 1;
        StatsReporter.checkInput("first_chunk must be 1", bl);
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        // Returns false once every offset has been read; with a count of 0, the first call already
        // returns false.
        if (++this.sampleIndex == this.sampleCount) {
            return false;
        }
        boolean is64Bit = this.is64Bit;
        ParsableByteArray offsetTable = this.offsetTable;
        this.sampleOffset = is64Bit ? offsetTable.readUnsignedLongToLong() : offsetTable.readUnsignedInt();
        if (this.sampleIndex == this.nextChunkChange) {
            ParsableByteArray chunkTable = this.chunkTable;
            this.chunkNumber = chunkTable.readUnsignedIntToInt();
            chunkTable.skipBytes(4);
            this.nextChunkChange = --this.remainingChunkEntries > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }
}
