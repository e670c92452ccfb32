/*
 * An immutable record of a user's audio pick. The source id and stream URL identify the line, and
 * the other fields copy the track's properties so a later track list can be searched for a match.
 * Only sourceId and streamUrl are required; the others may be null, and all seven take part in
 * equality and hashing.
 */
package unnamed;

import java.util.Objects;

/**
 * The audio track the user chose for one line (source id and stream URL), kept as the track's
 * signature so it can be found again among the tracks of a later playback.
 */
public final class AudioTrackSelection {
    public final String sourceId;
    public final String streamUrl;
    public final String language;
    public final String label;
    public final int roleFlags;
    public final Integer channelCount;
    public final String sampleMimeType;

    public AudioTrackSelection(String sourceId, String streamUrl, String language, String label, int roleFlags,
            Integer channelCount, String sampleMimeType) {
        // getClass throws on null, which makes sourceId and streamUrl mandatory before any field
        // is set.
        sourceId.getClass();
        streamUrl.getClass();
        this.sourceId = sourceId;
        this.streamUrl = streamUrl;
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.channelCount = channelCount;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioTrackSelection)) return false;
        AudioTrackSelection other = (AudioTrackSelection) o;
        // A saved pick equals another only if every property matches, so the same track with a
        // different channel count is a different selection.
        return sourceId.equals(other.sourceId) && streamUrl.equals(other.streamUrl)
                && Objects.equals(language, other.language) && Objects.equals(label, other.label)
                && roleFlags == other.roleFlags && Objects.equals(channelCount, other.channelCount)
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceId, streamUrl, language, label, roleFlags, channelCount, sampleMimeType);
    }

    @Override
    public String toString() {
        return "AudioTrackSelection(sourceId=" + sourceId + ", streamUrl=" + streamUrl + ", language=" + language
                + ", label=" + label + ", roleFlags=" + roleFlags + ", channelCount=" + channelCount
                + ", sampleMimeType=" + sampleMimeType + ")";
    }
}
