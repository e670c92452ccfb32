package unnamed;

import java.util.Objects;

/** One audio track of the playing stream: its signature, the label shown, and where the player keeps it. */
public final class AudioTrack2 {
    public final PlaybackAudioTrackSignature signature;
    public final String label;
    public final int groupIndex;
    public final int trackIndex;

    public AudioTrack2(PlaybackAudioTrackSignature signature, String label, int groupIndex, int trackIndex) {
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
        if (!(o instanceof AudioTrack2)) return false;
        AudioTrack2 other = (AudioTrack2) o;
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
