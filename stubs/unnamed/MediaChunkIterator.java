// Stand-in for Media3's MediaChunkIterator, as the renamed build calls it: walks the chunks a
// track selection could load next. The defaults are those of an iterator with no chunks.
package unnamed;

import java.util.NoSuchElementException;

public interface MediaChunkIterator {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    default boolean isEnded() {
        return true;
    }

    default DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    default long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    default long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }
}
