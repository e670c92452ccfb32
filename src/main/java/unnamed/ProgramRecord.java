/*
 * An immutable row value compared field by field, so it can key maps and sets of stored subtitle
 * choices.
 */
package unnamed;

import java.util.Objects;

/** A row of selected_line_subtitles: the subtitle mode and track chosen for one stream url (line) of a source. */
public final class ProgramRecord {
    public final String sourceId;
    public final String streamUrl;
    /**
     * Plain text rather than a ProgramMode, so matching is by exact, case-sensitive string.
     */
    public final String mode;
    public final String id;
    public final String language;
    public final String label;
    /**
     * A primitive int, compared with == rather than Objects.equals and boxed for hashCode.
     */
    public final int roleFlags;
    public final String sampleMimeType;

    public ProgramRecord(String sourceId, String streamUrl, String mode, String id, String language, String label, int roleFlags, String sampleMimeType) {
        this.sourceId = sourceId;
        this.streamUrl = streamUrl;
        this.mode = mode;
        this.id = id;
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; because the class is final this acts like instanceof,
        // with null rejected first.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        ProgramRecord other = (ProgramRecord) obj;
        // All eight fields must match, so the same source and stream url with a different track
        // label is a different record.
        return Objects.equals(sourceId, other.sourceId)
                && Objects.equals(streamUrl, other.streamUrl)
                && Objects.equals(mode, other.mode)
                && Objects.equals(id, other.id)
                && Objects.equals(language, other.language)
                && Objects.equals(label, other.label)
                && roleFlags == other.roleFlags
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal records hash alike.
        return Objects.hash(sourceId, streamUrl, mode, id, language, label, roleFlags, sampleMimeType);
    }

    @Override
    public String toString() {
        return "ProgramRecord(" + "sourceId=" + sourceId + ", streamUrl=" + streamUrl + ", mode=" + mode + ", id=" + id + ", language=" + language + ", label=" + label + ", roleFlags=" + roleFlags + ", sampleMimeType=" + sampleMimeType + ")";
    }
}
