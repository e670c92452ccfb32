// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker, as the renamed build calls it: finds, in
// the input from its position, where a target timestamp lies.
package unnamed;

import java.io.IOException;

public interface TimestampFinder {
    SearchOutcome findTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    /** Told that the seek has finished, so buffers kept for it can be dropped. */
    void onSeekDone();
}
