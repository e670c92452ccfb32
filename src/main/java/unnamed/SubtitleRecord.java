/*
 * Holds two final references, set only in the constructor and never checked for null.
 */
package unnamed;

/** A libVLC subtitle track with its character encoding. */
public final class SubtitleRecord {
    public final TrackDetails details;
    public final String encoding;

    public SubtitleRecord(TrackDetails details, String encoding) {
        this.details = details;
        this.encoding = encoding;
    }
}
