// Stand-in for Media3's PsBinarySearchSeeker SCR reader, as the renamed build calls it; it is TsReader's.
package unnamed;

public final class ScrReader {
    private ScrReader() {
    }

    /** The system clock reference of the pack header at the buffer's position, without advancing it. */
    public static long readScr(ParsableByteArray buffer) {
        return TsReader.readScrTimestamp(buffer);
    }
}
