// Stand-in for Media3's SubtitleParser (androidx.media3.extractor.text), as the renamed build calls
// it: parses a whole subtitle file and hands each cue group to the consumer.
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

public interface SubtitleDecoder extends SubtitleReader {
    /** outputOptions: timeout is the time to start from (unset for all), active whether earlier cues are also given. */
    void parse(byte[] data, int offset, int length, TimedFlag outputOptions, Consumer<CuesWithTiming> output);

    /** A Format.CUE_REPLACEMENT_BEHAVIOR_* value. */
    int getCueReplacementBehavior();

    default void reset() {
    }
}
