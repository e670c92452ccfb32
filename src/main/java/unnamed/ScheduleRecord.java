/*
 * A plain row value for one line's chosen audio track, which names the track by language, label,
 * role flags, channel count and sample MIME type. Equality covers all seven fields.
 */
package unnamed;

import java.util.Objects;

/** A row of selected_line_audio_tracks: the audio track chosen for one stream url (line) of a source. */
public final class ScheduleRecord {
    public final String sourceId;
    public final String streamUrl;
    public final String language;
    public final String label;
    public final int roleFlags;
    /**
     * Boxed, so an unknown channel count can be stored as null, unlike roleFlags, which always
     * holds a number.
     */
    public final Integer channelCount;
    public final String sampleMimeType;

    public ScheduleRecord(String sourceId, String streamUrl, String language, String label, int roleFlags, Integer channelCount, String sampleMimeType) {
        this.sourceId = sourceId;
        this.streamUrl = streamUrl;
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.channelCount = channelCount;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            // The class is final, so the getClass comparison behaves like instanceof; null and
            // other types are unequal.
            return false;
        }
        ScheduleRecord other = (ScheduleRecord) obj;
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(language, other.language)
                && Objects.equals(label, other.label)
                && roleFlags == other.roleFlags
                && Objects.equals(channelCount, other.channelCount)
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        // Hashing uses the same seven fields as equals, so records that are equal hash alike.
        return Objects.hash(sourceId, streamUrl, language, label, roleFlags, channelCount, sampleMimeType);
    }

    @Override
    public String toString() {
        return "ScheduleRecord(" + "sourceId=" + sourceId + ", streamUrl=" + streamUrl + ", language=" + language + ", label=" + label + ", roleFlags=" + roleFlags + ", channelCount=" + channelCount + ", sampleMimeType=" + sampleMimeType + ")";
    }
}
