// Stand-in for a renamed delivery of cues to the player's cue output.
package unnamed;

public final class CueDispatch {
    /** The player's output of cues. */
    public interface Output {
        void onCues(CueSet cues);
    }

    private CueDispatch() {
    }

    public static void deliver(Object output, CueSet cues) {
        if (output != null) {
            ((Output) output).onCues(cues);
        }
    }
}
