/*
 * A plain carrier of three results from one audio change. The constructor stores the references as
 * given, with no checks, so any of them may be null.
 */
package unnamed;

/** The audio state after a change, the kind of change, and the track to select (for SET only). */
public class TrackUpdate {
    public final AudioTrackState state;
    public final ChangeType kind;
    public final AudioTrackEntry track;

    public TrackUpdate(AudioTrackState state, ChangeType kind, AudioTrackEntry track) {
        this.state = state;
        this.kind = kind;
        this.track = track;
    }
}
