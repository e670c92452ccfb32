/*
 * Immutable stream metadata with value equality over all eight fields, so two identical reports
 * collapse to one in a set or map. The string fields may be null and are compared null-safely. The
 * int fields are compared exactly, so a stream whose reported bitrate changes becomes a different
 * value.
 */
package unnamed;

/** What libVLC reports about one elementary stream of a media: codec, id, profile, level, bitrate, language. */
public final class TrackDetails {
    public final String codec;
    public final String originalCodec;
    public final int id;
    public final int profile;
    public final int level;
    public final int bitrate;
    public final String language;
    public final String description;

    public TrackDetails(String codec, String originalCodec, int id, int profile, int level, int bitrate,
            String language, String description) {
        this.codec = codec;
        this.originalCodec = originalCodec;
        this.id = id;
        this.profile = profile;
        this.level = level;
        this.bitrate = bitrate;
        this.language = language;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        // Because the class is final, this check also rules out subclasses, and it returns false
        // for null.
        if (!(o instanceof TrackDetails)) {
            return false;
        }
        TrackDetails t = (TrackDetails) o;
        return java.util.Objects.equals(codec, t.codec) && java.util.Objects.equals(originalCodec, t.originalCodec)
                && id == t.id && profile == t.profile && level == t.level && bitrate == t.bitrate
                && java.util.Objects.equals(language, t.language) && java.util.Objects.equals(description, t.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the
        // equal-objects-equal-hashes rule.
        return java.util.Objects.hash(codec, originalCodec, id, profile, level, bitrate, language, description);
    }
}
