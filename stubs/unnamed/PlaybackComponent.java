// Stand-in for the Media3 roles that the renamed build's MediaComponentFactory plays besides the
// ones its first-commit interfaces name: SubtitleParser.Factory's cue replacement behaviour (which
// CapabilityChecker calls score), and the no-op listener and reader callbacks.
package unnamed;

public interface PlaybackComponent extends CapabilityChecker, Listener {
    void markInitialized();

    void flush();

    void release();

    /** A Format.CUE_REPLACEMENT_BEHAVIOR_* value. */
    int getReplacementBehavior(Format2 format);

    @Override
    default int score(Format2 format) {
        return getReplacementBehavior(format);
    }

    @Override
    default void onStop() {
    }
}
