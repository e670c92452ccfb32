// Stand-in for small Kotlin standard-library and Media3 helpers (Result, math, text, logging) that
// the renamed build folded into one class.
package unnamed;

import android.net.Uri;
import android.util.Log;
import java.util.AbstractList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlin.text.StringsKt;

public final class Bits {
    private Bits() {
    }

    /** Throws the exception held by a failed result (ResultFailure, FailureResult or Kotlin's own); any other value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            Bits.<RuntimeException>sneakyThrow(((ResultFailure) result).exception);
        }
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** Rounds half up; NaN throws, as Kotlin's roundToInt does. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static String toUpperInvariant(String s) {
        return s.toUpperCase(Locale.US);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static String format(String template, Object arg) {
        return String.format(template, arg);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void requireMap(Object value) {
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Expected a map, got " + value);
        }
    }

    /** A DASH manifest: XML whose root is MPD. */
    public static boolean isDashManifest(String text) {
        return StringsKt.contains(text, "<MPD", true);
    }

    /** An EPG channel id as lookups compare it: trimmed and lower-case; null when blank. */
    public static String normalizeId(String id) {
        if (id == null) {
            return null;
        }
        String trimmed = StringsKt.trim(id).toString();
        return trimmed.isEmpty() ? null : trimmed.toLowerCase(Locale.ROOT);
    }

    /** The channel in the list with the same id as channel, or null. */
    public static PlaylistChannel findChannel(List channels, PlaylistChannel channel) {
        if (channel == null) {
            return null;
        }
        for (Object item : channels) {
            PlaylistChannel candidate = (PlaylistChannel) item;
            if (candidate.id.equals(channel.id)) {
                return candidate;
            }
        }
        return null;
    }

    /** The key by which two variants of a channel count as the same stream: the trimmed URL. */
    public static ContentInfo contentInfoOf(PlaylistVariant variant) {
        return new ContentInfo(variant.url, variant.manifestType, variant.detectedPlaybackSourceType);
    }

    public static String urlKey(PlaylistVariant variant) {
        return StringsKt.trim(variant.url).toString();
    }

    /** URL-decodes, as android.net.Uri.decode does. */
    public static String decode(String s) {
        return Uri.decode(s);
    }

    public static PathDataNode[] createNodesFromPathData(String pathData) {
        return PathParser.createNodesFromPathData(pathData);
    }

    public static boolean canMorph(PathParser[] from, PathParser[] to) {
        return PathParser.canMorph(from, to);
    }

    public static PathParser[] deepCopyNodes(PathParser[] source) {
        return source == null ? null : PathParser.deepCopyNodes(source);
    }

    /**
     * Runs block undispatched in the scope coroutine, as withTimeout does; alwaysRethrow false
     * lets the coroutine's own timeout stand in for a thrown exception.
     */
    public static Object awaitResult(ScopeCoroutine coroutine, boolean alwaysRethrow, Object receiver, Function2 block) {
        return alwaysRethrow
                ? UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(coroutine, receiver, block);
    }

    /** Guava's Lists.transform: a view whose elements pass through function when read. */
    public static List transformList(final List list, final ActionCallback function) {
        // The view never implements RandomAccess here, while Guava's Lists.transform returns a
        // RandomAccess view when the given list is RandomAccess.
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.invoke(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }

            @Override
            public Object remove(int index) {
                return function.invoke(list.remove(index));
            }

            @Override
            public void clear() {
                list.clear();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The channel the overlay shows: a pending playback's requested channel, then its fallback, else the channel. */
    public static PlaylistChannel findPlaybackChannel(PlaylistChannel channel, Reminder pending) {
        if (pending != null) {
            if (pending.requestedChannel != null) {
                return pending.requestedChannel;
            }
            if (pending.fallbackChannel != null) {
                return pending.fallbackChannel;
            }
        }
        return channel;
    }

    /**
     * One overlay row per programme, in guide order, so a row index is a programme index. A row is
     * airing when now falls in it, past when it has ended, and playing when the timeline plays it
     * from catch-up (matched by title and start). The row filter, when it is a programme, marks
     * that programme as playing too.
     */
    public static java.util.List buildProgrammeRows(java.util.List programmes, java.time.ZonedDateTime now, Object rowFilter,
            PlaybackTimelineState timeline) {
        java.time.format.DateTimeFormatter fmt = UiConstants.TIME_FORMATTER;
        ProgrammeEntry selected = timeline != null && timeline.mode == PlaybackMode.CATCHUP ? timeline.selectedProgramme : null;
        java.util.ArrayList rows = new java.util.ArrayList(programmes.size());
        for (Object item : programmes) {
            GuideProgramme programme = (GuideProgramme) item;
            boolean airing = !programme.startAt.isAfter(now) && programme.stopAt.isAfter(now);
            boolean past = !programme.stopAt.isAfter(now);
            boolean playing = programme.equals(rowFilter) || selected != null && java.util.Objects.equals(selected.title, programme.title)
                    && programme.startAt.toInstant().equals(xmltvInstant(selected.start));
            rows.add(new LineListAdapter.Row(programme, programme.startAt.format(fmt) + " — " + programme.stopAt.format(fmt), airing, past, playing));
        }
        return rows;
    }

    /** An XMLTV time such as "20240101120000 +0800" as an instant; null when it does not parse. */
    private static java.time.Instant xmltvInstant(String value) {
        if (value == null) {
            return null;
        }
        try {
            return java.time.ZonedDateTime.parse(value.trim(), java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")).toInstant();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Media3's CeaUtil.consume over the scanner's bytes; the scanner moves past what was read. */
    public static void consumeSamples(long presentationTimeUs, ByteScanner scanner,
            androidx.media3.extractor.TrackOutput[] outputs) {
        androidx.media3.common.util.ParsableByteArray bytes =
                new androidx.media3.common.util.ParsableByteArray(scanner.data, scanner.limit);
        bytes.setPosition(scanner.position);
        androidx.media3.extractor.CeaUtil.consume(presentationTimeUs, bytes, outputs);
        scanner.position = bytes.getPosition();
    }

    /** The text shown for a source action's outcome: its own message. */
    public static String messageFor(OperationResult result, android.content.Context context) {
        return result.message;
    }

    /** The key that identifies the variant (VariantKeys.keyOf). */
    public static VariantKey toVariantInfo(PlaylistVariant variant) {
        return VariantKeys.keyOf(variant);
    }

    /**
     * How the channel's selected line can be sought: from its catch-up source when it has one,
     * else within an HLS stream (by programme when the channel has a guide, else relative to the
     * live edge), else not at all.
     */
    public static SeekType kindOf(PlaylistChannel channel) {
        PlaylistVariant variant = channel.getSelectedVariant();
        if (variant.catchupSource != null) {
            return SeekType.CATCHUP_PROGRAMME;
        }
        boolean hls = variant.manifestType == ManifestType.HLS || variant.detectedPlaybackSourceType == ContainerType.HLS
                || channel.detectedPlaybackSourceType == ContainerType.HLS;
        if (!hls) {
            return SeekType.NONE;
        }
        return channel.programmes != null && !channel.programmes.isEmpty() ? SeekType.HLS_PROGRAMME_SEEK : SeekType.HLS_RELATIVE_SEEK;
    }

    /** The newer selection, or the older one when there is none. */
    public static Object mergeSelection(Object previous, Object current) {
        return current != null ? current : previous;
    }

    /**
     * The overlay action to focus on entering the action row: the current one while its button is
     * enabled (return to live needs a timeline that can go back, the rest a channel), else return
     * to live when the timeline allows it, else favourite with a channel, else none.
     */
    public static OverlayAction resolveAction(OverlayAction action, PlaylistChannel channel, GuideProgramme programme,
            Long programmeStartMs, PlaybackTimelineState timeline, int focusFlags) {
        boolean canReturn = timeline != null && timeline.canReturnToLive;
        if (action != null && (action == OverlayAction.RETURN_TO_LIVE ? canReturn : channel != null)) {
            return action;
        }
        if (canReturn) {
            return OverlayAction.RETURN_TO_LIVE;
        }
        return channel != null ? OverlayAction.FAVORITE : null;
    }
}
