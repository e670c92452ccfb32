/*
 * Static facade over MediaCacheUtils: each method forwards to one helper. logEvent first turns its
 * fields into string pairs, so callers can pass values of any type.
 */
package unnamed;

import android.media.MediaFormat;

/** The media-probe helpers under the names ContextWrapper2 calls; each is MediaCacheUtils'. */
public final class MediaProbe {
    private MediaProbe() {
    }

    /** The positive int under key, or null when it is absent or not positive. */
    public static Integer intValue(MediaFormat format, String key) {
        return MediaCacheUtils.getPositiveInteger(format, key);
    }

    public static String codecName(String mimeType) {
        return MediaCacheUtils.codecLabel(mimeType);
    }

    /** A stored probe as the summary that a new probe would give; null unless the probe completed. */
    public static MediaSummary toTrackInfo(ProbeResult probe) {
        return MediaCacheUtils.toMediaSummary(probe);
    }

    /** Logs event for the entry's channel with the fields; a field whose value is null is left out. */
    public static void logEvent(String event, String sourceId, MediaEntry entry, LogField... fields) {
        // One pair per field, in the same order; a value becomes its toString text, so a field
        // width=1920 becomes the pair (width, "1920"), and a null value stays null.
        Pair[] extras = new Pair[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Object value = fields[i].value;
            extras[i] = new Pair(fields[i].key, value == null ? null : value.toString());
        }
        // A null entry is passed on as a null channel rather than dereferenced.
        MediaCacheUtils.logEvent(event, sourceId, entry == null ? null : entry.channel, extras);
    }
}
