/*
 * A TrackUpdate subtype whose equality compares state, kind and track, with kind compared by
 * identity as ChangeType constants.
 */
package unnamed;

/** The result of AudioTrackState.applyChange; Media3PlayerController reads it as a TrackUpdate. */
public final class ChangeResult extends TrackUpdate {
    public ChangeResult(AudioTrackState state, ChangeType kind, AudioTrackEntry track) {
        super(state, kind, track);
    }

    @Override
    public boolean equals(Object o) {
        // Only another ChangeResult can be equal, so a plain TrackUpdate with the same fields is
        // not.
        if (!(o instanceof ChangeResult)) {
            return false;
        }
        ChangeResult other = (ChangeResult) o;
        return java.util.Objects.equals(state, other.state) && kind == other.kind
                && java.util.Objects.equals(track, other.track);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, kind, track);
    }
}
