/*
 * Describes one subtitle track by URL, label, language and MIME type plus default and forced
 * flags. Tracks compare by value over all six fields.
 */
package unnamed;

import java.util.Objects;

public final class SubtitleTrack {
    public final String url;
    public final String label;
    public final String language;
    public final String mimeType;
    public final boolean isDefault;
    public final boolean isForced;

    public SubtitleTrack(String url, String label, String language, String mimeType, boolean isDefault, boolean isForced) {
        this.url = url;
        this.label = label;
        this.language = language;
        this.mimeType = mimeType;
        this.isDefault = isDefault;
        this.isForced = isForced;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleTrack)) {
            return false;
        }
        SubtitleTrack other = (SubtitleTrack) obj;
        // The flags take part in equality, so two entries for the same URL that differ only in
        // isForced are different tracks; strings compare null-safely.
        return Objects.equals(url, other.url)
                && Objects.equals(label, other.label)
                && Objects.equals(language, other.language)
                && Objects.equals(mimeType, other.mimeType)
                && isDefault == other.isDefault
                && isForced == other.isForced;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, boxing the two flags.
        return Objects.hash(url, label, language, mimeType, isDefault, isForced);
    }

    @Override
    public String toString() {
        // Prints every field, the URL included.
        return "SubtitleTrack(" + "url=" + url + ", " + "label=" + label + ", " + "language=" + language + ", " + "mimeType=" + mimeType + ", " + "isDefault=" + isDefault + ", " + "isForced=" + isForced + ")";
    }
}
