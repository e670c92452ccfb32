/*
 * Handles one extra field of a zip entry, given its header id and data size. It reads from the
 * shared input and writes results into the holders it captured. Id 10 (NTFS) skips 4 bytes and
 * hands the rest to NtfsTimesReader for the three timestamps. Id 1 (zip64) replaces any marked
 * size or offset value with a 64-bit one read from the field. Other ids read nothing. A malformed
 * field logs a warning and returns null instead of Unit.
 */
package unnamed;

public final class ZipExtraProcessor extends Lambda implements Function2 {
    /**
     * Shared across calls, so a second zip64 extra in the same entry is rejected.
     */
    public final BooleanHolder zip64Seen;
    public final long minLength;
    public final LongHolder uncompressedSize;
    public final ZipDataInput input;
    public final LongHolder compressedSize;
    public final LongHolder localHeaderOffset;
    public final Cell modifiedTime;
    public final Cell accessedTime;
    public final Cell createdTime;

    public ZipExtraProcessor(BooleanHolder zip64Seen, long minLength, LongHolder uncompressedSize, ZipDataInput input, LongHolder compressedSize, LongHolder localHeaderOffset, Cell modifiedTime, Cell accessedTime, Cell createdTime) {
        super(2);
        this.zip64Seen = zip64Seen;
        this.minLength = minLength;
        this.uncompressedSize = uncompressedSize;
        this.input = input;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.modifiedTime = modifiedTime;
        this.accessedTime = accessedTime;
        this.createdTime = createdTime;
    }

    @Override
    public final Object invoke(Object headerIdArg, Object dataSizeArg) {
        int headerId = ((Number) headerIdArg).intValue();
        long dataSize = ((Number) dataSizeArg).longValue();
        ZipDataInput input = this.input;
        if (headerId == 10) {
            // At least the 4 reserved bytes must be present before the timestamp attributes.
            if (dataSize < 4L) {
                Errors.warn("bad zip: NTFS extra too short");
                return null;
            }

            input.skip(4L);
            Cell accessed = this.accessedTime;
            Cell created = this.createdTime;
            Cell modified = this.modifiedTime;
            // Only dataSize minus 4 bytes go to the reader; for example, a 36-byte field gives it
            // 32.
            CoroutineBuildersKt.consumeBlock(input, (int) (dataSize - 4L), new NtfsTimesReader(modified, input, accessed, created));
        } else if (headerId == 1) {
            if (this.zip64Seen.flag) {
                Errors.warn("bad zip: zip64 extra repeated");
                return null;
            }

            // The flag is set before the length check, so even a too-short first zip64 field
            // blocks a later one.
            this.zip64Seen.flag = true;
            if (dataSize < this.minLength) {
                Errors.warn("bad zip: zip64 extra too short");
                return null;
            }

            // 0xFFFFFFFF marks a value that is stored in the zip64 extra field
            LongHolder holder = this.uncompressedSize;
            long current = holder.value;
            long updated = current;
            // The order is fixed: uncompressed size, then compressed size, then offset, each read
            // only if its holder holds the marker. For example, if only the compressed size is
            // marked, one long is read into compressedSize.
            if (current == 4294967295L) {
                updated = input.readLong();
            }

            holder.value = updated;
            holder = this.compressedSize;
            current = holder.value;
            updated = current;
            if (current == 4294967295L) {
                updated = input.readLong();
            }

            holder.value = updated;
            holder = this.localHeaderOffset;
            current = holder.value;
            updated = current;
            if (current == 4294967295L) {
                updated = input.readLong();
            }

            holder.value = updated;
        }

        return UnitValue.INSTANCE;
    }
}
