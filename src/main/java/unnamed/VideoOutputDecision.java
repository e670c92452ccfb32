/*
 * Value wrapper around a VideoOutputKind: equality compares kind by reference, and the hash is the
 * kind's hash times 31.
 */
package unnamed;

public final class VideoOutputDecision {
    public final VideoOutputKind kind;

    public VideoOutputDecision(VideoOutputKind kind) {
        this.kind = kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoOutputDecision)) {
            return false;
        }
        VideoOutputDecision playbackVideoOutputDecision = (VideoOutputDecision) obj;
        return this.kind == playbackVideoOutputDecision.kind;
    }

    @Override
    public final String toString() {
        // blockedMessage is always printed as null, since no such field is stored.
        return "PlaybackVideoOutputDecision(kind=" + this.kind + ", blockedMessage=null)";
    }
}
