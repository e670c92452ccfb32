/*
 * Immutable value that identifies a subtitle track by its signature, display label, group index
 * and track index, with equality and hashing over all four.
 */
package unnamed;

public final class PlaybackSubtitleTrack {
    public final TrackSignature signature;
    public final String displayLabel;
    public final int groupIndex;
    public final int trackIndex;

    public PlaybackSubtitleTrack(TrackSignature signature, String displayLabel, int groupIndex, int trackIndex) {
        this.signature = signature;
        this.displayLabel = displayLabel;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise all four fields must match.
        if (this != other) {
            if (other instanceof PlaybackSubtitleTrack) {
                PlaybackSubtitleTrack track = (PlaybackSubtitleTrack) other;
                if (signature.equals(track.signature) && displayLabel.equals(track.displayLabel)
                        && groupIndex == track.groupIndex && trackIndex == track.trackIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the signature hash, then the label, giving C; the result is 31·C +
        // 31·groupIndex + trackIndex. For example, groupIndex 1 and trackIndex 2 give 31·C + 33.
        return (HashUtils.combineHash(signature.hashCode() * 31, 31, displayLabel) + groupIndex) * 31 + trackIndex;
    }

    @Override
    public final String toString() {
        return "PlaybackSubtitleTrack(signature=" + signature + ", displayLabel=" + displayLabel + ", groupIndex="
                + groupIndex + ", trackIndex=" + trackIndex + ")";
    }
}
