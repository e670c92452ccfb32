/*
 * An immutable value for one selectable audio track: a signature for matching, a display label,
 * and the group and track indexes that locate it.
 */
package unnamed;

import java.util.Objects;

/** One audio track of the playing stream: its signature, the label shown, and where the player keeps it. */
public final class AudioTrackEntry {
    public final PlaybackAudioTrackSignature signature;
    public final String label;
    public final int groupIndex;
    public final int trackIndex;

    public AudioTrackEntry(PlaybackAudioTrackSignature signature, String label, int groupIndex, int trackIndex) {
        // getClass on each argument acts as a null check, so a null signature or label throws
        // here, and equals and hashCode can call them directly.
        signature.getClass();
        label.getClass();
        this.signature = signature;
        this.label = label;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioTrackEntry)) return false;
        AudioTrackEntry other = (AudioTrackEntry) o;
        // The indexes are part of equality, so the same track at another position is a different
        // entry.
        return signature.equals(other.signature) && label.equals(other.label) && groupIndex == other.groupIndex
                && trackIndex == other.trackIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(signature, label, groupIndex, trackIndex);
    }

    @Override
    public String toString() {
        return "AudioTrack2(signature=" + signature + ", label=" + label + ", groupIndex=" + groupIndex
                + ", trackIndex=" + trackIndex + ")";
    }
}
