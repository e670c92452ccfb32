// Stand-in for Media3's Extractor (androidx.media3.extractor), as the renamed build calls it.
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public interface Extractor {
    /** read's result when more input follows. */
    int RESULT_CONTINUE = 0;
    /** read's result when the extractor asks to continue at the position it set in the holder. */
    int RESULT_SEEK = 1;
    /** read's result at the end of input. */
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    /**
     * The build's extractors implement one of the two read forms; each form hands on to the other.
     * Here the position to seek to is left in seekPosition.position.
     */
    default int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        GenerationCounter counter = new GenerationCounter();
        int result = read(input, counter);
        if (result == RESULT_SEEK) {
            seekPosition.position = counter.value;
        }
        return result;
    }

    /** The form HeicExtractor implements: the position to seek to is left in seekPosition.value. */
    default int read(ExtractorInput input, GenerationCounter seekPosition) throws IOException {
        return read(input, (PositionHolder) seekPosition);
    }

    void seek(long position, long timeUs);

    void release();

    default Extractor getUnderlyingImplementation() {
        return this;
    }

    default List getSniffFailureDetails() {
        return Collections.emptyList();
    }
}
