// Stand-in for a renamed runner: prepares, then runs a task under its gate's lock; also names
// the numbered Media3 threads.
package unnamed;

public class TaskRunner {
    /** Prepares before the gate is taken. */
    public interface Preparer {
        void prepare();
    }

    public final Preparer preparer;
    public final GateState gate;

    public TaskRunner(Preparer preparer, GateState gate) {
        this.preparer = preparer;
        this.gate = gate;
    }

    /** Media3's thread name with the track type appended, e.g. "ExoPlayer:MediaCodecQueueingThread:Video". */
    public static String numbered(int trackType, String prefix) {
        StringBuilder name = new StringBuilder(prefix);
        if (trackType == 1) {
            name.append("Audio");
        } else if (trackType == 2) {
            name.append("Video");
        } else {
            name.append("Unknown(").append(trackType).append(")");
        }
        return name.toString();
    }
}
