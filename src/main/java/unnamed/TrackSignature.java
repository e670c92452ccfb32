/*
 * The immutable identity of a subtitle track, compared in two ways. equals and hashCode compare
 * one signature with another. matches checks the same five fields against a
 * PersistedLineSubtitleSelection, so a saved choice can be found among the tracks of a new
 * playback.
 */
package unnamed;

import java.util.Objects;

/** What identifies a subtitle track across playbacks: the same fields a persisted subtitle choice keeps. */
public final class TrackSignature {
    public final String trackId;
    public final String language;
    public final String label;
    public final int roleFlags;
    public final String sampleMimeType;

    public TrackSignature(String trackId, String language, String label, int roleFlags, String sampleMimeType) {
        this.trackId = trackId;
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
        this.sampleMimeType = sampleMimeType;
    }

    /** True when the persisted choice names this track. */
    public boolean matches(PersistedLineSubtitleSelection selection) {
        // All five fields must agree. A null field matches only a null on the selection, and
        // roleFlags must be exactly equal, so a track whose flags differ by a single bit no longer
        // matches the saved choice.
        return Objects.equals(trackId, selection.trackId) && Objects.equals(language, selection.language)
                && Objects.equals(label, selection.label) && roleFlags == selection.roleFlags
                && Objects.equals(sampleMimeType, selection.sampleMimeType);
    }

    @Override
    public boolean equals(Object o) {
        // An identity shortcut for the common case of comparing a signature with itself.
        if (this == o) return true;
        if (!(o instanceof TrackSignature)) return false;
        TrackSignature other = (TrackSignature) o;
        return Objects.equals(trackId, other.trackId) && Objects.equals(language, other.language)
                && Objects.equals(label, other.label) && roleFlags == other.roleFlags
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal signatures land in the same hash bucket.
        return Objects.hash(trackId, language, label, roleFlags, sampleMimeType);
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so the output cannot tell a null from the literal
        // text "null".
        return "TrackSignature(trackId=" + trackId + ", language=" + language + ", label=" + label + ", roleFlags="
                + roleFlags + ", sampleMimeType=" + sampleMimeType + ")";
    }
}
