/*
 * Declares the resumable channel sync step, plus a static bridge that calls it on a given
 * instance.
 */
package unnamed;

import java.util.Map;

/**
 * The owner of syncPlaybackChannels, whose saved frame is StateMachineContinuation: it walks a map
 * of lists into a target map, and on resume is called again with a null map and goes on from the
 * walk saved in the frame.
 */
public interface PlaybackSync {
    Object syncPlaybackChannels(Map sources, ContinuationBase frame);

    /**
     * Passes sources and frame straight through; the result is whatever the instance returns.
     */
    static Object syncPlaybackChannels(PlaybackSync sync, Map sources, ContinuationBase frame) {
        return sync.syncPlaybackChannels(sources, frame);
    }
}
