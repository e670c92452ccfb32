/*
 * Static helpers grouped in one abstract class. search normalizes the query once, then checks four
 * text fields of each channel with matches, which tries a plain case-insensitive contains before
 * an accent-free one. matchSpans finds highlight positions using only the plain form. The other
 * helpers wrap drawable, list, set, parsing and logging calls, and sniffHeic runs Media3's HEIF
 * and MP4 sniffers in turn on one input.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Channel search, drawing helpers for the playback overlay, and small list and set helpers.
 */
public abstract class StatsReporter {

    /** Lower case without accents, so "Télé" and "tele" compare equal. */
    public static String normalize(String text) {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // then drops the marks. "Télé" becomes "Tele" with two marks, then "Tele", then "tele".
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
    }

    /** Whether text holds the trimmed query, ignoring case, or its accent-free form holds normalized. */
    public static boolean matches(String text, String trimmed, String normalized) {
        // normalized must be normalize(trimmed), as search passes it. The plain test alone misses
        // "Télé" for the query "tele", but the accent-free test then finds it.
        return text.toLowerCase(Locale.ROOT).contains(trimmed.toLowerCase(Locale.ROOT))
                || normalize(text).contains(normalized);
    }

    /**
     * The channels whose name, guide name, or current or next programme matches the query, in list
     * order; a blank query matches none.
     */
    public static List search(String query, List channels) {
        // A null query counts as blank. Each element must be a PlaylistChannel, or the cast
        // throws.
        String trimmed = query == null ? "" : query.trim();
        if (trimmed.isEmpty()) {
            return Collections.emptyList();
        }
        String normalized = normalize(trimmed);
        List result = new ArrayList();
        for (Object item : channels) {
            PlaylistChannel channel = (PlaylistChannel) item;
            if (matchesAny(trimmed, normalized, channel.name, channel.tvgName,
                    channel.currentProgramTitle, channel.nextProgramTitle)) {
                result.add(channel);
            }
        }
        return result;
    }

    private static boolean matchesAny(String trimmed, String normalized, String... texts) {
        for (String text : texts) {
            // Null fields are skipped, so a channel with no programme titles can still match on
            // its name.
            if (text != null && matches(text, trimmed, normalized)) {
                return true;
            }
        }
        return false;
    }

    /** Each place ({start, end}) where the trimmed query stands in the text, ignoring case. */
    public static List matchSpans(String query, String text) {
        List spans = new ArrayList();
        // Matching here uses plain lower case without accent removal, so a channel that search
        // found only through accents can get no spans.
        String trimmed = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (trimmed.isEmpty() || text == null) {
            return spans;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(trimmed);
        while (from >= 0) {
            spans.add(new int[]{from, from + trimmed.length()});
            // The search resumes at the end of the last match, so spans never overlap: "aa" in
            // "aaaa" gives {0,2} and {2,4}, not also {1,3}.
            from = lower.indexOf(trimmed, from + trimmed.length());
        }
        return spans;
    }

    public static int dp(int dp) {
        return UiUtils.dp(dp);
    }

    /**
     * A black scrim that fades from topAlpha to bottomAlpha, so stacked rows form one gradient
     * when each starts at the alpha the row above ends with.
     */
    public static GradientDrawable roundedBackground(int topAlpha, int bottomAlpha) {
        // Shifting an alpha in 0..255 into the top byte leaves RGB at zero. For example, 128 gives
        // 0x80000000, a half-transparent black.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topAlpha << 24, bottomAlpha << 24});
    }

    public static GradientDrawable solidDrawable(int color, int radiusDp) {
        return UiUtils.roundedRect(color, radiusDp);
    }

    public static Object getLast(List list) {
        if (list.isEmpty()) {
            // An empty list throws instead of returning null.
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static void checkInput(String message, boolean expression) throws ParserException {
        if (!expression) {
            // A false expression becomes a malformed-container ParserException that carries
            // message and has no cause.
            throw ParserException.createForMalformedContainer(message, null);
        }
    }

    public static String readString(JsonTokenReader reader) {
        return reader.nextString();
    }

    public static Set copyOf(Set set) {
        // An empty input returns the shared empty set. Otherwise a LinkedHashSet copy keeps the
        // input's iteration order behind an unmodifiable wrapper, so later changes to set do not
        // show.
        return set.isEmpty() ? ExcludeFilter.EMPTY : Collections.unmodifiableSet(new java.util.LinkedHashSet(set));
    }

    public static Set singleton(Object element) {
        return Collections.singleton(element);
    }

    /** One stats log line: the event, then each field as key=value. */
    public static void report(String event, Pair2... fields) {
        StringBuilder line = new StringBuilder(event);
        for (Pair2 field : fields) {
            // Each pair is appended as first=second after a space, and null parts print as "null".
            line.append(' ').append(field.first).append('=').append(field.second);
        }
        android.util.Log.i("XptvStats", line.toString());
    }

    /** One multicast stream stats line: the event, the stream's tag, address and interface, its stats id and socket buffer. */
    public static void report(String event, String statsTag, RtpUrl url, String interfaceName, int statsId,
            int receiveBufferSize, boolean timeout) {
        // The timeout flag adds a trailing word only when it is set, so other lines end with the
        // buffer size.
        android.util.Log.i("XptvStats", event + " tag=" + statsTag + " url=" + url + " interface=" + interfaceName
                + " statsId=" + statsId + " receiveBufferSize=" + receiveBufferSize + (timeout ? " timeout" : ""));
    }

    /**
     * As Media3's MP4 sniffer: whether the input is an unfragmented MP4 file, or with acceptHeic also
     * a HEIC image. It hands on to the served HeifExtractor and Mp4Extractor sniffs.
     */
    public static boolean sniffHeic(ExtractorInputImpl input, boolean acceptHeic) {
        ExtractorInputBridge bridge = new ExtractorInputBridge(input);
        try {
            if (acceptHeic) {
                if (new androidx.media3.extractor.heif.HeifExtractor().sniff(bridge)) {
                    return true;
                }
                // The HEIF sniff peeks ahead, so the peek position is reset before the MP4 sniff
                // reads from the start.
                input.resetPeekPosition();
            }
            return new androidx.media3.extractor.mp4.Mp4Extractor().sniff(bridge);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked through sneaky, because this method declares
            // no checked exception.
            throw ExtractorInputImpl.sneaky(e);
        }
    }
}
