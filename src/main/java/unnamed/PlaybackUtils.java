/*
 * Formats playback events into one structured logcat line each and maps Media3 track data into the
 * app's own records. The four public log methods fix the event name and priority, pass the shared
 * channel, stream and source context, and add their own key/value pairs, all going through log and
 * append. findSelectedFormat, toMediaDetails and audioTrackLabel turn a selected Media3 track into
 * the summary, the record and the label the player shows.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The preview player's playback log lines and the track helpers the player listener shares. A
 * line is event="name" then key="value" pairs, values escaped with
 * PlaybackErrorReporter.escapeForLog; a value that is null is left out.
 */
public final class PlaybackUtils {
    private PlaybackUtils() {
    }

    public static void logStateChange(String surface, Object mediaEntry, Object streamSource, Object currentSource,
            Integer sourceIndex, Integer sourceCount, int playbackState, boolean playWhenReady, boolean isPlaying,
            long positionMs, long durationMs) {
        log(Log.INFO, "playback_state", surface, mediaEntry, streamSource, currentSource, sourceIndex, sourceCount,
                "playbackState", playbackState, "playWhenReady", playWhenReady, "isPlaying", isPlaying,
                "positionMs", positionMs, "durationMs", durationMs);
    }

    public static void logReady(String surface, Object mediaEntry, Object streamSource, Object currentSource,
            Integer sourceIndex, Integer sourceCount) {
        log(Log.INFO, "playback_ready", surface, mediaEntry, streamSource, currentSource, sourceIndex, sourceCount);
    }

    public static void logVideoFormat(String surface, Object mediaEntry, Object streamSource, Object currentSource,
            Integer sourceIndex, Integer sourceCount, FormatSummary video) {
        log(Log.INFO, "playback_video_format", surface, mediaEntry, streamSource, currentSource, sourceIndex,
                sourceCount, "video", video);
    }

    public static void logError(String surface, Object mediaEntry, Object streamSource, Object currentSource,
            Integer sourceIndex, Integer sourceCount, Object details) {
        log(Log.WARN, "playback_load_error", surface, mediaEntry, streamSource, currentSource, sourceIndex,
                sourceCount, "error", details);
    }

    /** The format of the first selected track of the C.TRACK_TYPE_* type, or null when none is selected. */
    public static FormatSummary findSelectedFormat(Tracks tracks, int trackType) {
        // Groups are scanned in the order Media3 lists them and tracks by index, so the first
        // selected track of the first matching group wins; tracks.media3 is the wrapped Media3
        // Tracks.
        for (androidx.media3.common.Tracks.Group group : tracks.media3.getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    androidx.media3.common.Format format = group.getTrackFormat(i);
                    return new FormatSummary(format.sampleMimeType, format.codecs, format.width, format.height,
                            format.frameRate, format.bitrate, format.channelCount, format.sampleRate);
                }
            }
        }
        return null;
    }

    /**
     * The track's label (else its language's name), the codec and the channel layout, joined by
     * " · ", e.g. "English · AC-3 · 5.1". "unknown" when none of them is known.
     */
    public static String audioTrackLabel(Integer channels, String label, String language, String mimeType) {
        List<String> parts = new ArrayList<>();
        // A label that is only whitespace counts as missing, and the language is used instead.
        if (label != null && !label.trim().isEmpty()) {
            parts.add(label.trim());
        } else if (language != null && !language.trim().isEmpty()) {
            // The display name follows the device's default locale. A tag that Locale cannot name
            // gives an empty name, and the trimmed tag itself is shown in that case.
            String name = Locale.forLanguageTag(language.trim()).getDisplayLanguage();
            parts.add(name.isEmpty() ? language.trim() : name);
        }
        String codec = mimeType != null ? MediaCacheUtils.codecLabel(mimeType) : null;
        if (codec != null) {
            parts.add(codec);
        }
        // A null, zero or negative channel count adds nothing. Counts without a name of their own
        // read as, for example, 3ch for three channels.
        if (channels != null && channels > 0) {
            switch (channels) {
                case 1:
                    parts.add("Mono");
                    break;
                case 2:
                    parts.add("Stereo");
                    break;
                case 6:
                    parts.add("5.1");
                    break;
                case 8:
                    parts.add("7.1");
                    break;
                default:
                    parts.add(channels + "ch");
            }
        }
        // With no label, language, codec or channel count at all, the result is unknown rather
        // than an empty string.
        return parts.isEmpty() ? "unknown" : String.join(" · ", parts);
    }

    private static void log(int priority, String event, String surface, Object mediaEntry, Object streamSource,
            Object currentSource, Integer sourceIndex, Integer sourceCount, Object... extras) {
        // Only values are escaped; the event name goes into the line exactly as given.
        StringBuilder line = new StringBuilder("event=\"").append(event).append('"');
        append(line, "surface", surface);
        append(line, "channel", mediaEntry);
        append(line, "stream", streamSource);
        append(line, "source", currentSource);
        append(line, "sourceIndex", sourceIndex);
        append(line, "sourceCount", sourceCount);
        // Extras are read as key/value pairs. The i + 1 < length test drops a trailing key that
        // has no value, and each key is cast to String, so a non-String key throws
        // ClassCastException.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            append(line, (String) extras[i], extras[i + 1]);
        }
        // Log.println takes the Log priority, so logError lines appear at WARN and all the others
        // at INFO, under Analytics.TAG.
        Log.println(priority, Analytics.TAG, line.toString());
    }

    private static void append(StringBuilder line, String key, Object value) {
        // A null value leaves its key out entirely; any other value goes through
        // Analytics.describe before it is escaped and quoted.
        if (value != null) {
            line.append(' ').append(key).append("=\"")
                    .append(PlaybackErrorReporter.escapeForLog(Analytics.describe(value))).append('"');
        }
    }

    /** A selected track's format as the playback state carries it; null stays null. */
    public static MediaDetailsRecord toMediaDetails(FormatSummary format) {
        if (format == null) {
            return null;
        }
        String mimeType = format.sampleMimeType;
        // Resolution needs both sides positive: 1920 by 1080 gives 1920x1080, while a width of 0
        // leaves resolution null.
        String resolution = format.width > 0 && format.height > 0 ? format.width + "x" + format.height : null;
        // A zero or negative channel count, sample rate, frame rate or bitrate becomes null, so
        // unset numbers never show as 0.
        return new MediaDetailsRecord(format.codecs, mimeType, mimeType != null ? MediaCacheUtils.codecLabel(mimeType) : null,
                resolution, format.channelCount > 0 ? format.channelCount : null,
                format.sampleRate > 0 ? format.sampleRate : null, null, null, null,
                format.frameRate > 0 ? format.frameRate : null, format.bitrate > 0 ? format.bitrate : null, null, null, 0);
    }
}
