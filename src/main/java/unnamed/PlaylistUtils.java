/*
 * Gathers static helpers for playlist channels and their stream variants: JSON encoding and
 * decoding of channels, variants and media info, merging a freshly built channel with its previous
 * copy, and mapping source settings and runtime state to and from storage records. It also holds
 * playback-timeline math for seek windows and catch-up, theme and drawable helpers, permission
 * checks, coroutine thread-context and timeout plumbing, and small number and Duration utilities.
 * Each serialize* writer pairs with a parse* reader, and the put* helpers omit null, blank or
 * non-positive values so the opt* readers see them as absent. Unknown enum names read back as null
 * or a fixed default instead of failing, while missing required JSON keys throw and are rethrown
 * unchecked through sneakyThrow. swapThreadLocal must be paired with a later restoreThreadContext
 * call that receives its return value.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.AppOpsManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.nb9.xptv.R;

/**
 * Abstract only because filterChannels is left to subclasses; every other member is static and can
 * be used without an instance.
 */
public abstract class PlaylistUtils {
    /**
     * Platform attribute id arrays in a fixed order; when one is passed to obtainStyledAttributes,
     * the returned TypedArray is indexed by position in the array, so reordering or inserting
     * entries shifts every index that is read.
     */
    public static final int[] STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY = {android.R.attr.name, android.R.attr.tint,
            android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored,
            android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] STYLEABLE_VECTOR_DRAWABLE_GROUP = {android.R.attr.name, android.R.attr.pivotX,
            android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] STYLEABLE_VECTOR_DRAWABLE_PATH = {android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth,
            android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH = {android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillType};
    public static final int[] STYLEABLE_ANIMATED_VECTOR_DRAWABLE = {android.R.attr.drawable};
    public static final int[] STYLEABLE_ANIMATED_VECTOR_DRAWABLE_TARGET = {android.R.attr.name,
            android.R.attr.animation};
    public static final int[] STYLEABLE_ANIMATOR = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode,
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] STYLEABLE_ANIMATOR_SET = {android.R.attr.ordering};
    public static final int[] STYLEABLE_PROPERTY_VALUES_HOLDER = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] STYLEABLE_KEYFRAME = {android.R.attr.value, android.R.attr.interpolator,
            android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] STYLEABLE_PROPERTY_ANIMATOR = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};
    public static final Object LOCK = new Object();
    /**
     * Schema migrations, each covering one step from its first version number to its second,
     * chaining 23 up to 39 without gaps; the third constructor argument differs per step and is
     * passed through as is.
     */
    public static final DatabaseMigration MIGRATION_23_24 = new DatabaseMigration(23, 24, 2);
    public static final DatabaseMigration MIGRATION_24_25 = new DatabaseMigration(24, 25, 3);
    public static final DatabaseMigration MIGRATION_25_26 = new DatabaseMigration(25, 26, 4);
    public static final DatabaseMigration MIGRATION_26_27 = new DatabaseMigration(26, 27, 5);
    public static final DatabaseMigration MIGRATION_27_28 = new DatabaseMigration(27, 28, 6);
    public static final DatabaseMigration MIGRATION_28_29 = new DatabaseMigration(28, 29, 7);
    public static final DatabaseMigration MIGRATION_29_30 = new DatabaseMigration(29, 30, 8);
    public static final DatabaseMigration MIGRATION_30_31 = new DatabaseMigration(30, 31, 9);
    public static final DatabaseMigration MIGRATION_31_32 = new DatabaseMigration(31, 32, 10);
    public static final DatabaseMigration MIGRATION_32_33 = new DatabaseMigration(32, 33, 11);
    public static final DatabaseMigration MIGRATION_33_34 = new DatabaseMigration(33, 34, 12);
    public static final DatabaseMigration MIGRATION_34_35 = new DatabaseMigration(34, 35, 13);
    public static final DatabaseMigration MIGRATION_35_36 = new DatabaseMigration(35, 36, 14);
    public static final DatabaseMigration MIGRATION_36_37 = new DatabaseMigration(36, 37, 15);
    public static final DatabaseMigration MIGRATION_37_38 = new DatabaseMigration(37, 38, 16);
    public static final DatabaseMigration MIGRATION_38_39 = new DatabaseMigration(38, 39, 17);
    /**
     * Identity marker returned by swapThreadLocal when the context carries no thread-local
     * elements; restoreThreadContext compares against this exact instance to know there is nothing
     * to restore.
     */
    public static final Symbol NO_THREAD_ELEMENT_MARKER = new Symbol("NO_THREAD_ELEMENTS", 5);
    /**
     * Shared fold operations for CoroutineContext.fold: swapThreadLocal uses REUSABLE_DEFAULT_KEY
     * and THREAD_CREATE_KEY, and restoreThreadContext uses THREAD_UPDATE_KEY to find the single
     * element again.
     */
    public static final FoldOperation REUSABLE_DEFAULT_KEY = new FoldOperation(6);
    public static final FoldOperation THREAD_UPDATE_KEY = new FoldOperation(7);
    public static final FoldOperation THREAD_CREATE_KEY = new FoldOperation(8);

    /**
     * Returns null when the key is absent, holds JSON null, or is not above zero. optInt yields 0
     * for a value it can't read as a number, so {"w":"abc"} also gives null while {"w":1080} gives
     * 1080. This mirrors putPositiveInt, which never writes such values.
     */
    public static final Integer optPositiveInt(JSONObject jSONObject, String str) {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            int optInt = jSONObject.optInt(str);
            if (optInt > 0) {
                return optInt;
            }
        }
        return null;
    }

    /**
     * Absent, JSON null and whitespace-only values all read as null; otherwise the trimmed text is
     * returned. optString turns numbers and booleans into text, so {"k":" 42 "} gives "42" and
     * {"k":5} gives "5".
     */
    public static final String optTrimmedString(JSONObject jSONObject, String str) {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            String optString = jSONObject.optString(str);
            String obj = StringsKt.trim(optString).toString();
            if (obj.length() > 0) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Parses a guide timestamp with XmltvParser.xmltvDateFormat. Input that matches
     * nameWithOffsetPattern in full is first rebuilt: group 1 loses the marker text and every
     * whitespace char, and if exactly 14 digits remain the string becomes those digits, one space,
     * then group 2. Any other input, or a group 1 that doesn't reduce to 14 digits, is parsed as
     * given, and an unparseable result throws from the formatter.
     */
    public static ZonedDateTime parseZonedDateTime(String str) {
        DateTimeFormatter dateTimeFormatter = XmltvParser.xmltvDateFormat;
        Regex regex = XmltvParser.nameWithOffsetPattern;
        // matches() requires the whole string to fit the pattern, not just a part of it, before
        // any rewriting happens.
        Matcher matcher = regex.pattern.matcher(str);
        RegexMatcher matchEntire;
        if (!matcher.matches()) {
            matchEntire = null;
        } else {
            matchEntire = new RegexMatcher(matcher, str);
        }
        if (matchEntire != null) {
            // Strip the marker text and all whitespace from the timestamp part
            String str3 = StringsKt.replace((String) ((MatchList) matchEntire.getMatches()).get(1),
                    "\u6b63\u5728\u64ad\u51fa", "", false);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str3.length(); i++) {
                char charAt = str3.charAt(i);
                if (!AppUtils2.isWhitespaceOrSpace(charAt)) {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            // The length check comes first; the loop then rewrites str only after all 14 chars
            // pass Character.isDigit, and breaks out leaving str untouched at the first non-digit.
            if (sb2.length() == 14) {
                int i3 = 0;
                while (true) {
                    if (i3 >= sb2.length()) {
                        str = sb2 + " " + ((MatchList) matchEntire.getMatches()).get(2);
                        break;
                    }
                    if (!Character.isDigit(sb2.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
            }
        }
        // ZonedDateTime.from needs a zone or offset among the parsed fields and throws a
        // DateTimeException otherwise, so the format's output must carry one.
        return ZonedDateTime.from(dateTimeFormatter.parse(str));
    }

    /**
     * Builds a comparison key for a variant from its URL, subtitles, manifest type and
     * configuration error, plus request headers and DRM license headers kept by ItemFilter with
     * keys lower-cased. Name, container type, preferred backend, capability and catch-up data are
     * left out, so mergeChannel can match an old and a new variant that differ only in those.
     * Example: headers {User-Agent: x} and {user-agent: x} produce the same header pair.
     */
    public static final NormalizedStreamVariant normalizeStreamSource(PersistedStreamVariant persistedStreamVariant) {
        String url = persistedStreamVariant.url;
        Iterable headers = ListUtils.filter(persistedStreamVariant.headers.entrySet(), new ItemFilter(6));
        // Headers become an ordered list of pairs rather than a map, so header order is part of
        // the key; the size hint falls back to 10 when the filtered iterable has no known size.
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) headers) {
            String key = (String) entry.getKey();
            Locale locale = Locale.US;
            String lowerCase = StringFormat.toLowerCase(locale, key, locale);
            Object value = entry.getValue();
            arrayList2.add(new Pair(lowerCase, value));
        }
        List subtitles = persistedStreamVariant.subtitles;
        ManifestType manifestType = persistedStreamVariant.manifestType;
        DrmConfig drmConfig = persistedStreamVariant.drmConfiguration;
        DrmConfig normalizedDrm;
        if (drmConfig != null) {
            Iterable licenseHeaders = ListUtils.filter(drmConfig.licenseRequestHeaders.entrySet(), new ItemFilter(7));
            int mapCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(licenseHeaders, 10));
            // Capacity floor of 16 for the license-header map; any smaller computed capacity is
            // raised to 16.
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            LinkedHashMap map = new LinkedHashMap<>(mapCapacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) licenseHeaders) {
                String key = (String) entry.getKey();
                Locale locale = Locale.US;
                map.put(StringFormat.toLowerCase(locale, key, locale), entry.getValue());
            }
            // The DRM configuration is rebuilt around the normalized license headers; with no DRM
            // configuration the key simply carries null.
            normalizedDrm = DrmConfig.copyWithHeaders(drmConfig, map);
        } else {
            normalizedDrm = null;
        }
        ErrorCode configurationError = persistedStreamVariant.configurationError;
        return new NormalizedStreamVariant(url, arrayList2, subtitles, manifestType, normalizedDrm, configurationError);
    }

    /**
     * Lazily filters list against the ids collected from list2 using SetPredicate(11, ids), then
     * cuts the survivors into consecutive windows of 500 with a step of 500, so no element lands
     * in two windows. Returns the shared EmptyList when nothing survives, a one-element list for a
     * single window, and otherwise an ArrayList holding every window in order.
     */
    public static final List collectChunked(ArrayList list, ArrayList list2) {
        // A hash set gives a constant-time membership test per element of list; its size hint
        // falls back to 12 when list2 has no known size.
        HashSet ids = new HashSet<>(MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 12)));
        ListUtils.toCollection(list2, ids);
        LazySequence lazySequence = new LazySequence(1, list);
        SetPredicate predicate = new SetPredicate(11, ids);
        FilterSequence filterSequence = new FilterSequence(lazySequence, false, predicate);
        // Window size and step are validated before the windowed iterator is built over the
        // filtered sequence.
        SlidingWindows.checkWindowSizeStep(500, 500);
        Iterator it = SlidingWindows.windowedIterator(new FilterIterator(filterSequence), 500, 500);
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return Executors.listOf(next);
        }
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    /**
     * Refresh interval choices in milliseconds, in display order: 0 pairs with the disabled label,
     * then 1800000 = 30 × 60 × 1000 for 30 minutes, up to 2592000000 = 30 days, so the last entry
     * treats a month as 30 days. Values past 2147483647 only fit because the literals are longs.
     */
    public static final List epgRefreshOptions() {
        return ListExt.listOf(new RefreshIntervalOption[]{
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_disabled, 0L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_30m, 1800000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_1h, 3600000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_3h, 10800000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_6h, 21600000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_12h, 43200000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_1d, 86400000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_3d, 259200000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_1w, 604800000L),
                new RefreshIntervalOption(R.string.settings_default_epg_refresh_1mo, 2592000000L)});
    }

    /**
     * Writes the value only when it is non-null and above zero; 0, negatives and null leave the
     * key absent, which optPositiveInt reads back as null.
     */
    public static final void putPositiveInt(JSONObject jSONObject, String str, Integer num) throws JSONException {
        Integer num2;
        if (num == null || ((num2 = num.intValue() > 0 ? num : null) == null)) {
            return;
        }
        jSONObject.put(str, num2.intValue());
    }

    /**
     * Stores the trimmed text, or nothing when the input is null or blank after trimming; " a " is
     * stored as "a" and "   " is not stored at all.
     */
    public static final void putTrimmedString(JSONObject jSONObject, String str, String str2) throws JSONException {
        String valueOf;
        if (str2 == null || (valueOf = StringsKt.trim(str2).toString()) == null) {
            return;
        }
        String str3 = valueOf.length() > 0 ? valueOf : null;
        if (str3 == null) {
            return;
        }
        jSONObject.put(str, str3);
    }

    /**
     * Fixed priority when several flags are set: settings first, then the programme guide, then
     * the menu, and PLAYBACK only when all three are false.
     */
    public static final PlaybackDestination resolveDestination(boolean z, boolean z2, boolean z3) {
        return z ? PlaybackDestination.SETTINGS : z2 ? PlaybackDestination.PROGRAMME_GUIDE : z3 ? PlaybackDestination.MENU : PlaybackDestination.PLAYBACK;
    }

    /**
     * Returns null unless the timeline is seekable with both seekable bounds known and end above
     * start. The current position is clamped into [start, end] and expressed relative to start; a
     * dynamic timeline must also have windowStartEpochMs, which is added to the clamped position
     * to give a wall-clock value. Example: start 1000, end 61000 and current 70000 clamp to 61000,
     * giving 60000 and 60000, and with window start W the third value is W + 61000.
     */
    public static final PlaybackWindow computeTimeWindow(PlaybackTimelineSnapshot playbackTimelineSnapshot) {
        if (!playbackTimelineSnapshot.isSeekable) {
            return null;
        }
        Long l = playbackTimelineSnapshot.seekableStartPositionMs;
        if (l == null) {
            return null;
        }
        long longValue = l.longValue();
        Long l2 = playbackTimelineSnapshot.seekableEndPositionMs;
        if (l2 == null) {
            return null;
        }
        long longValue2 = l2.longValue();
        // Zero-length and inverted ranges are rejected here, so every window returned has a
        // positive span.
        if (longValue2 <= longValue) {
            return null;
        }
        long jCoerceIn = DebugLog.coerceIn(playbackTimelineSnapshot.currentPositionMs, longValue, longValue2);
        // Non-dynamic timelines have no wall-clock anchor, so the third value is null.
        if (!playbackTimelineSnapshot.isDynamic) {
            return new PlaybackWindow(jCoerceIn - longValue, longValue2 - longValue, null);
        }
        Long l3 = playbackTimelineSnapshot.windowStartEpochMs;
        if (l3 == null) {
            return null;
        }
        return new PlaybackWindow(jCoerceIn - longValue, longValue2 - longValue, Long.valueOf(l3.longValue() + jCoerceIn));
    }

    /**
     * Decides whether playback should seek into a catch-up programme or stay at the live edge. Not
     * seekable, no usable window, and missing catch-up data each return their own singleton. A
     * non-null result from computeTimeWindow also guarantees seekableStartPositionMs is set, which
     * the l.longValue() call on the fixed-timeline path relies on.
     */
    public static final CatchupResolution resolveCatchupState(CatchupInfo catchupInfo, PlaybackTimelineSnapshot playbackTimelineSnapshot) {
        Long l = playbackTimelineSnapshot.seekableStartPositionMs;
        if (!playbackTimelineSnapshot.isSeekable) {
            return NotSeekableResolution.INSTANCE;
        }
        PlaybackWindow playbackWindowComputeTimeWindow = computeTimeWindow(playbackTimelineSnapshot);
        if (playbackWindowComputeTimeWindow == null) {
            return NoTimelineResolution.INSTANCE;
        }
        long j = playbackWindowComputeTimeWindow.endMs;
        if (catchupInfo == null) {
            return NoCatchupResolution.INSTANCE;
        }
        long j2 = catchupInfo.startMs;
        long j3 = catchupInfo.endMs;
        // On a live-window timeline the anchor becomes a timeline offset by subtracting the window
        // start epoch. Example: window start 1,000,000 and anchor 1,050,000 give 50,000; with a
        // seek range of 0 to 120,000 it lies 70,000 before the end, beyond the 30,000 ms margin,
        // so the result seeks to 50,000. Offsets within 30 s of the end, or outside the range,
        // stay live.
        if (playbackTimelineSnapshot.isDynamic) {
            Long l2 = catchupInfo.anchorMs;
            if (l2 == null) {
                return NoCatchupResolution.INSTANCE;
            }
            long jLongValue = l2.longValue();
            Long l3 = playbackTimelineSnapshot.windowStartEpochMs;
            if (l3 == null) {
                return NoTimelineResolution.INSTANCE;
            }
            long jLongValue2 = jLongValue - l3.longValue();
            if (l == null) {
                return NoTimelineResolution.INSTANCE;
            }
            long jLongValue3 = l.longValue();
            Long l4 = playbackTimelineSnapshot.seekableEndPositionMs;
            if (l4 == null) {
                return NoTimelineResolution.INSTANCE;
            }
            long jLongValue4 = l4.longValue();
            if (jLongValue2 >= jLongValue3 && jLongValue2 < jLongValue4) {
                return jLongValue4 - jLongValue2 <= 30000 ? AtLiveEdgeResolution.INSTANCE : new SeekResolution(jLongValue2);
            }
            return AtLiveEdgeResolution.INSTANCE;
        }
        // On a fixed timeline the catch-up end must match the window's endMs within max(30 s,
        // endMs / 20). Example: endMs 3,600,000 allows 180,000, so a catch-up end of 3,550,000
        // passes and one of 3,300,000 stays live.
        long jAbs = Math.abs(j3 - j);
        long j4 = 30000;
        if (jAbs > Math.max(j4, j / 20)) {
            return AtLiveEdgeResolution.INSTANCE;
        }
        // The programme must then start at or after zero and before its end, last more than 30 s,
        // and start before end minus a twentieth of end; start 600,000 with end 3,550,000 passes
        // and seeks to the seekable start plus 600,000.
        if (j2 >= 0 && j2 < j3 && j3 > 0 && j3 - j2 > j4 && j2 < j3 - (j3 / 20)) {
            return new SeekResolution(l.longValue() + j2);
        }
        return AtLiveEdgeResolution.INSTANCE;
    }

    /**
     * Turns a theme attribute into an interpolator. An attribute that doesn't resolve returns the
     * given default; a value that isn't a string (TypedValue type 3 is TYPE_STRING) is reported
     * through Preconditions.logError. Strings shaped like cubic-bezier(a,b,c,d) or path(data) are
     * parsed inline, and any other string is treated as an interpolator resource and loaded by its
     * resource id.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int i, TimeInterpolator timeInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return timeInterpolator;
        }
        if (typedValue.type != 3) {
            Preconditions.logError("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            return null;
        }
        // String.valueOf turns a null string into the text "null", which matches neither inline
        // form and falls through to resource loading.
        String strValueOf = String.valueOf(typedValue.string);
        if (!startsWithCall(strValueOf, "cubic-bezier") && !startsWithCall(strValueOf, "path")) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        if (!startsWithCall(strValueOf, "cubic-bezier")) {
            if (startsWithCall(strValueOf, "path")) {
                // Index 5 skips "path(" and length − 1 drops the closing parenthesis;
                // startsWithCall has already guaranteed both are present.
                String strSubstring = strValueOf.substring(5, strValueOf.length() - 1);
                Path path = new Path();
                PathDataNode[] nodes = Bits.createNodesFromPathData(strSubstring);
                // A parse failure is rethrown with the offending path text in the message, keeping
                // the original exception as the cause.
                try {
                    PathDataNode.nodesToPath(nodes, path);
                } catch (RuntimeException e) {
                    throw new RuntimeException("Error in parsing ".concat(strSubstring), e);
                }
                return new PathInterpolator(path);
            }
            Preconditions.logError("Invalid motion easing type: ".concat(strValueOf));
            return null;
        }
        // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.2, 0, 0, 1)" leaves "0.2, 0, 0,
        // 1", which splits on commas into four parts read in the PathInterpolator order x1, y1,
        // x2, y2.
        String strSubstring2 = strValueOf.substring(13, strValueOf.length() - 1);
        String[] strArrSplit = strSubstring2.split(",");
        // Any other number of parts, such as three or five, is reported with the actual count
        // instead of building a curve.
        if (strArrSplit.length != 4) {
            IllegalArguments.failWithCount(strArrSplit.length,
                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
            return null;
        }
        return new PathInterpolator(parseControlPoint(0, strArrSplit), parseControlPoint(1, strArrSplit), parseControlPoint(2, strArrSplit), parseControlPoint(3, strArrSplit));
    }

    /**
     * Undoes swapThreadLocal using the value it returned. The marker means nothing was changed; a
     * ThreadContextState writes each saved value back into its ThreadLocal; any other value
     * belongs to the single element, which is found again by folding with THREAD_UPDATE_KEY and
     * gets obj written back.
     */
    public static final void restoreThreadContext(CoroutineContext coroutineContext, Object obj) {
        if (obj != NO_THREAD_ELEMENT_MARKER) {
            if (obj instanceof ThreadContextState) {
                ThreadContextState threadContextState = (ThreadContextState) obj;
                ThreadLocalContext[] threadLocalContextArr = threadContextState.contexts;
                // Restoring runs from the last context to the first, the reverse of the order the
                // values were installed in.
                for (int length = threadLocalContextArr.length - 1; length >= 0; length--) {
                    ThreadLocalContext threadLocalContext = threadLocalContextArr[length];
                    Object obj2 = threadContextState.values[length];
                    threadLocalContext.threadLocal.set(obj2);
                }
                return;
            }
            Object objFold = coroutineContext.fold(null, THREAD_UPDATE_KEY);
            ((ThreadLocalContext) objFold).threadLocal.set(obj);
        }
    }

    /**
     * Solid rectangle (shape 0 is RECTANGLE) with an 8 px corner radius in the given ARGB color;
     * setCornerRadius takes pixels, so the rounding doesn't scale with screen density.
     */
    public static GradientDrawable roundedBackground(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(8.0f);
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    /**
     * Text size is set in pixels (unit 0 is COMPLEX_UNIT_PX) and multiplied by 1.18 when
     * isTvDevice returns true, so 20 px becomes 23.6 px.
     */
    public static final void setScaledTextSize(TextView textView, float f) {
        Context context = textView.getContext();
        textView.setTextSize(0, f * (isTvDevice(context) ? 1.18f : 1.0f));
    }

    /**
     * ColorStateList picks the first state set that matches: checked comes before disabled, so a
     * checked but disabled view shows checkedColor, and the empty last set matches every state and
     * supplies the default. Colors are read from ThemePalettes.current at call time, so a palette
     * change needs a new list.
     */
    public static final ColorStateList primaryTintStateList() {
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled}, new int[0]};
        ColorPalette themePalette = ThemePalettes.current;
        return new ColorStateList(iArr, new int[]{themePalette.checkedColor, themePalette.disabledColor, themePalette.primaryColor});
    }

    /**
     * Same state order as primaryTintStateList, with secondaryColor as the default.
     */
    public static final ColorStateList secondaryTintStateList() {
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled}, new int[0]};
        ColorPalette themePalette = ThemePalettes.current;
        return new ColorStateList(iArr, new int[]{themePalette.checkedColor, themePalette.disabledColor, themePalette.secondaryColor});
    }

    /**
     * Same state order, but all three colors come from the palette's accent entries.
     */
    public static final ColorStateList tertiaryTintStateList() {
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled}, new int[0]};
        ColorPalette themePalette = ThemePalettes.current;
        return new ColorStateList(iArr, new int[]{themePalette.checkedAccent, themePalette.disabledAccent, themePalette.defaultAccent});
    }

    /**
     * Multiplies by one constant, rotates the 32-bit product left by 15 bits and multiplies by a
     * second constant, with int overflow wrapping; this spreads differences in low bits across the
     * whole word. Zero stays zero.
     */
    public static int mixHashInt(int i) {
        int iRotateLeft = Integer.rotateLeft(i * (-862048943), 15) * 461845907;
        return iRotateLeft;
    }

    /**
     * null hashes as 0, which the mixer also leaves at 0.
     */
    public static int hashObject(Object obj) {
        return mixHashInt(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Source kinds at ordinals 0 and 1 show their M3U URL; ordinal 2 shows its Xtream server URL,
     * or "" when no config or URL is stored; any other ordinal goes to Assertions.fail().
     */
    public static final String sourceDisplayName(PlaylistSource playlistSource) {
        int ordinal = playlistSource.sourceKind.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            String serverUrl = null;
            if (ordinal == 2) {
                XtreamSourceConfig xtreamSourceConfig = playlistSource.xtreamConfig;
                if (xtreamSourceConfig != null) {
                    serverUrl = xtreamSourceConfig.serverUrl;
                }
                if (serverUrl == null) {
                    return "";
                }
                return serverUrl;
            }
            Assertions.fail();
            return null;
        }
        return playlistSource.m3uUrl;
    }

    /**
     * Rectangle with a 3 px corner radius in the current palette's chip color, read when the
     * drawable is created.
     */
    public static final GradientDrawable chipBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(3.0f);
        gradientDrawable.setColor(ThemePalettes.current.chipColor);
        return gradientDrawable;
    }

    /**
     * Flattens runtime state into a storage record keyed by str, in ChannelDto constructor order;
     * the three enum fields are stored by name(), which toRuntimeState parses back with fallbacks.
     */
    public static final ChannelDto toRecord(PersistedSourceRuntimeState persistedSourceRuntimeState, String str) {
        return new ChannelDto(str, persistedSourceRuntimeState.lastRefreshEpochMs, persistedSourceRuntimeState.lastRefreshChannelCount, persistedSourceRuntimeState.lastRefreshError, persistedSourceRuntimeState.lastDetectionEpochMs, persistedSourceRuntimeState.detectedChannelCount, persistedSourceRuntimeState.reachableChannelCount, persistedSourceRuntimeState.averageLatencyMs, persistedSourceRuntimeState.lastEpgRefreshEpochMs, persistedSourceRuntimeState.lastEpgRefreshError, persistedSourceRuntimeState.lastEpgRefreshOrigin, persistedSourceRuntimeState.capabilityScanRevision, persistedSourceRuntimeState.capabilityScanState.name(), persistedSourceRuntimeState.capabilityTotalChannelCount, persistedSourceRuntimeState.capabilityScannedChannelCount, persistedSourceRuntimeState.capabilitySuccessfulChannelCount, persistedSourceRuntimeState.capabilityFailedChannelCount, persistedSourceRuntimeState.capabilityProgressEpochMs, persistedSourceRuntimeState.capabilityScanError, persistedSourceRuntimeState.importStage.name(), persistedSourceRuntimeState.epgImportState.name(), persistedSourceRuntimeState.epgImportMessage, persistedSourceRuntimeState.previewTotalChannelCount, persistedSourceRuntimeState.previewProcessedChannelCount, persistedSourceRuntimeState.previewSuccessfulChannelCount, persistedSourceRuntimeState.previewFailedChannelCount, persistedSourceRuntimeState.previewProgressEpochMs);
    }

    /**
     * null in gives null out. Blank strings and non-positive sizes are left out by the put helpers
     * while updatedAtEpochMs is always written, because parseMediaInfo reads it with getLong and
     * throws without it. JSON failures are rethrown unchecked.
     */
    public static final String serializeMediaInfo(ChannelOverride channelOverride) {
        try {
            if (channelOverride != null) {
                JSONObject jSONObject = new JSONObject();
                putTrimmedString(jSONObject, "cachedLogoUrl", channelOverride.cachedLogoUrl);
                putTrimmedString(jSONObject, "cachedPreviewImageUrl", channelOverride.cachedPreviewImageUrl);
                putPositiveInt(jSONObject, "videoWidth", channelOverride.videoWidth);
                putPositiveInt(jSONObject, "videoHeight", channelOverride.videoHeight);
                putTrimmedString(jSONObject, "videoCodecLabel", channelOverride.videoCodecLabel);
                putTrimmedString(jSONObject, "audioCodecLabel", channelOverride.audioCodecLabel);
                putTrimmedString(jSONObject, "dynamicRange", channelOverride.dynamicRange);
                jSONObject.put("updatedAtEpochMs", channelOverride.updatedAtEpochMs);
                return jSONObject.toString();
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the in-memory channel from a stored row plus its programme list. The stored type name
     * goes through parseSourceType, so an unknown one becomes null; variants go through
     * parseStreamSources with streamUrl as the fallback; media info through parseMediaInfo.
     * ChannelModel takes tvgName last and the programme list between nextProgramTitle and the
     * playlist source fields, so keep that argument order when editing.
     */
    public static final ChannelModel toChannelModel(PlaylistChannelEntity channelEntry2, List list) {
        String str = channelEntry2.id;
        String str2 = channelEntry2.sourceId;
        String str3 = channelEntry2.tvgName;
        String str4 = channelEntry2.name;
        String str5 = channelEntry2.streamUrl;
        String str6 = channelEntry2.groupTitle;
        String str7 = channelEntry2.logoUrl;
        String str8 = channelEntry2.previewImageUrl;
        String str9 = channelEntry2.currentProgramTitle;
        String str10 = channelEntry2.nextProgramTitle;
        String str11 = channelEntry2.playlistSourceId;
        String str12 = channelEntry2.playlistSourceName;
        String str13 = channelEntry2.playlistSourceUrl;
        ContainerType container_type = parseSourceType(channelEntry2.detectedPlaybackSourceType);
        Integer num = channelEntry2.selectedVariantIndex;
        List variants = parseStreamSources(channelEntry2.streamVariants, channelEntry2.streamUrl);
        ChannelOverride mediaInfo = parseMediaInfo(channelEntry2.mediaInfo);
        return new ChannelModel(str, str2, str4, str5, str6, str7, str8, str9, str10, list, str11, str12, str13, container_type, num, variants, mediaInfo, str3);
    }

    /**
     * Inverse of toRecord. Plain fields are copied straight across, while the three enum names are
     * parsed leniently, each falling back to a fixed default when missing or unknown.
     */
    public static final PersistedSourceRuntimeState toRuntimeState(ChannelDto record) {
        Long lastRefreshEpochMs = record.lastRefreshEpochMs;
        int lastRefreshChannelCount = record.lastRefreshChannelCount;
        String lastRefreshError = record.lastRefreshError;
        Long lastDetectionEpochMs = record.lastDetectionEpochMs;
        int detectedChannelCount = record.detectedChannelCount;
        int reachableChannelCount = record.reachableChannelCount;
        Long averageLatencyMs = record.averageLatencyMs;
        Long lastEpgRefreshEpochMs = record.lastEpgRefreshEpochMs;
        String lastEpgRefreshError = record.lastEpgRefreshError;
        String lastEpgRefreshOrigin = record.lastEpgRefreshOrigin;
        String capabilityScanRevision = record.capabilityScanRevision;
        Object scanStateResult;
        // Enum.valueOf throws for an unknown name and for null, and both cases land on
        // NOT_REQUIRED.
        try {
            scanStateResult = ScanStatus.valueOf(record.capabilityScanState);
        } catch (Throwable error) {
            scanStateResult = new ResultFailure(error);
        }
        ScanStatus scanState = (ScanStatus) (scanStateResult instanceof ResultFailure
                ? ScanStatus.NOT_REQUIRED : scanStateResult);
        int capabilityTotalChannelCount = record.capabilityTotalChannelCount;
        int capabilityScannedChannelCount = record.capabilityScannedChannelCount;
        int capabilitySuccessfulChannelCount = record.capabilitySuccessfulChannelCount;
        int capabilityFailedChannelCount = record.capabilityFailedChannelCount;
        Long capabilityProgressEpochMs = record.capabilityProgressEpochMs;
        String capabilityScanError = record.capabilityScanError;
        String importStageName = record.importStage;
        Object epgStateValue = null;
        Enum importStageValue;
        // A null, blank or unknown import stage name becomes IDLE.
        if (importStageName != null) {
            if (StringsKt.isBlank(importStageName)) {
                importStageName = null;
            }
            if (importStageName != null) {
                Object parsed;
                try {
                    parsed = ParseState.valueOf(importStageName);
                } catch (Throwable error) {
                    parsed = new ResultFailure(error);
                }
                importStageValue = (Enum) (parsed instanceof ResultFailure ? null : parsed);
            } else {
                importStageValue = null;
            }
        } else {
            importStageValue = null;
        }
        ParseState importStage = (ParseState) (importStageValue == null ? ParseState.IDLE : importStageValue);
        // A null, blank or unknown EPG import state name becomes NOT_CONFIGURED.
        String epgStateName = record.epgImportState;
        if (epgStateName != null) {
            if (StringsKt.isBlank(epgStateName)) {
                epgStateName = null;
            }
            if (epgStateName != null) {
                Object parsed;
                try {
                    parsed = EpgImportState.valueOf(epgStateName);
                } catch (Throwable error) {
                    parsed = new ResultFailure(error);
                }
                if (!(parsed instanceof ResultFailure)) {
                    epgStateValue = parsed;
                }
                epgStateValue = (Enum) epgStateValue;
            }
        }
        EpgImportState epgImportState = (EpgImportState) (epgStateValue == null ? EpgImportState.NOT_CONFIGURED : epgStateValue);
        String epgImportMessage = record.epgImportMessage;
        int previewTotalChannelCount = record.previewTotalChannelCount;
        int previewProcessedChannelCount = record.previewProcessedChannelCount;
        int previewSuccessfulChannelCount = record.previewSuccessfulChannelCount;
        int previewFailedChannelCount = record.previewFailedChannelCount;
        Long previewProgressEpochMs = record.previewProgressEpochMs;
        return new PersistedSourceRuntimeState(lastRefreshEpochMs, lastRefreshChannelCount, lastRefreshError,
                lastDetectionEpochMs, detectedChannelCount, reachableChannelCount, averageLatencyMs,
                lastEpgRefreshEpochMs, lastEpgRefreshError, lastEpgRefreshOrigin, capabilityScanRevision, scanState,
                capabilityTotalChannelCount, capabilityScannedChannelCount, capabilitySuccessfulChannelCount,
                capabilityFailedChannelCount, capabilityProgressEpochMs, capabilityScanError, importStage,
                epgImportState, epgImportMessage, previewTotalChannelCount, previewProcessedChannelCount,
                previewSuccessfulChannelCount, previewFailedChannelCount, previewProgressEpochMs);
    }

    /**
     * Appends value with the optional transform taking priority. Without one, CharSequences and
     * null go in as they are (StringBuilder appends null as the text "null"), a Character goes in
     * as its char, and anything else via toString().
     */
    public static void appendValue(StringBuilder builder, Object value, ActionCallback transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(value));
            return;
        }
        if (value == null ? true : value instanceof CharSequence) {
            builder.append((CharSequence) value);
            return;
        }
        if (value instanceof Character) {
            builder.append(((Character) value).charValue());
            return;
        }
        builder.append((CharSequence) value.toString());
    }

    /**
     * null and unknown names both give null instead of throwing; matching is exact and
     * case-sensitive, so "hls" won't match a constant named HLS.
     */
    public static final ContainerType parseSourceType(String str) {
        ContainerType containerType = null;
        if (str != null) {
            Object parsed;
            try {
                parsed = ContainerType.valueOf(str);
            } catch (Throwable th) {
                parsed = new ResultFailure(th);
            }
            containerType = (ContainerType) (parsed instanceof ResultFailure ? null : parsed);
        }
        return containerType;
    }

    /**
     * Builds a DataSpec for one range: str is resolved against the range's base URL and the
     * range's start and end are carried over. The cache key is the request's own key, or else its
     * first key resolved against the same base URL, so keys must be non-empty whenever getKey()
     * returns null. i is passed through as the last argument.
     */
    public static DataSpec buildMediaItem(MediaSourceRequest mediaSourceRequest, String str, TimeRange timeRange, int i) {
        Map map = Collections.EMPTY_MAP;
        Uri uriResolveUri = AppUtils2.resolveToUri(str, timeRange.baseUrl);
        long j = timeRange.startMs;
        long j2 = timeRange.endMs;
        String cacheKey = mediaSourceRequest.getKey();
        String key = cacheKey == null
                ? AppUtils2.resolveToUri(((BaseUrl) mediaSourceRequest.keys.get(0)).url, timeRange.baseUrl).toString()
                : cacheKey;
        Assertions3.checkNotNull(uriResolveUri, "The uri must be set.");
        return new DataSpec(uriResolveUri, 0L, 1, null, ImmutableHeaders.EMPTY, j, j2, key, i);
    }

    /**
     * Reads the object written by serializeMediaInfo; null or blank text gives null. Optional
     * fields pass through optTrimmedString and optPositiveInt so blank or non-positive values
     * become null, but updatedAtEpochMs is required, and malformed JSON or a missing timestamp
     * throws its JSONException unchecked.
     */
    public static final ChannelOverride parseMediaInfo(String str) {
        try {
            if (str != null && !StringsKt.isBlank(str)) {
                JSONObject jSONObject = new JSONObject(str);
                return new ChannelOverride(optTrimmedString(jSONObject, "cachedLogoUrl"), optTrimmedString(jSONObject, "cachedPreviewImageUrl"), optPositiveInt(jSONObject, "videoWidth"), optPositiveInt(jSONObject, "videoHeight"), optTrimmedString(jSONObject, "videoCodecLabel"), optTrimmedString(jSONObject, "audioCodecLabel"), optTrimmedString(jSONObject, "dynamicRange"), jSONObject.getLong("updatedAtEpochMs"));
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Selects channels for a group tab: "__all" keeps everything, "__favorites" keeps channels
     * whose id is in set, "Ungrouped" keeps channels with no groups, and any other name keeps
     * channels listing that group. Input order is preserved.
     */
    public static final List filterChannelsByGroup(List list, Set set, String str) {
        List listSingletonList;
        int iHashCode = str.hashCode();
        // The hash-code branches act as a string switch; each branch still checks equals, so a
        // different string sharing one of these hashes falls through to the general group filter.
        if (iHashCode == -285769083) {
            if (str.equals("Ungrouped")) {
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : list) {
                    if (((PlaylistChannel) obj).getGroups().isEmpty()) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            }
        } else if (iHashCode != 90661313) {
            if (iHashCode == 2109127287 && str.equals("__favorites")) {
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj2 : list) {
                    if (set.contains(((PlaylistChannel) obj2).id)) {
                        arrayList2.add(obj2);
                    }
                }
                return arrayList2;
            }
        } else if (str.equals("__all")) {
            // Returns the input list itself, not a copy, so later changes to it show through.
            return list;
        }
        // General case: a channel with no groups counts as belonging to "Ungrouped".
        ArrayList arrayList3 = new ArrayList<>();
        for (Object obj3 : list) {
            listSingletonList = ((PlaylistChannel) obj3).getGroups();
            if (listSingletonList.isEmpty()) {
                listSingletonList = Executors.listOf("Ungrouped");
            }
            if (listSingletonList.contains(str)) {
                arrayList3.add(obj3);
            }
        }
        return arrayList3;
    }

    /**
     * Combines form input with an existing source, if any, into the PlaylistSource stored under id
     * str. The kind comes from the existing source and defaults to REMOTE_URL for a new one, and
     * the embedded EPG URL is always taken from the existing source.
     */
    public static final PlaylistSource resolveSource(LocalSourceInput localSourceInput, String str, PlaylistSource playlistSource) {
        SourceKind sourceKind;
        if (playlistSource == null || (sourceKind = playlistSource.sourceKind) == null) {
            sourceKind = SourceKind.REMOTE_URL;
        }
        String str2 = localSourceInput.name;
        SourceKind importedOnce = SourceKind.IMPORTED_ONCE;
        String m3uUrl;
        // An IMPORTED_ONCE source keeps its stored M3U URL, or "" when none is stored, and ignores
        // the URL in the input.
        if (sourceKind == importedOnce) {
            m3uUrl = playlistSource != null ? playlistSource.m3uUrl : null;
            if (m3uUrl == null) {
                m3uUrl = "";
            }
        } else {
            m3uUrl = localSourceInput.m3uUrl;
        }
        String rawEpgUrl = localSourceInput.epgUrl;
        String str3;
        // The EPG URL is trimmed, and null or blank becomes null.
        if (rawEpgUrl == null || (str3 = StringsKt.trim(rawEpgUrl).toString()) == null || StringsKt.isBlank(str3)) {
            str3 = null;
        }
        EpgType epgType = localSourceInput.epgType;
        String str4 = playlistSource != null ? playlistSource.embeddedEpgUrl : null;
        // Kinds at ordinals 0 and 1 take useEmbeddedEpg from the input; ordinal 2 keeps the stored
        // flag and defaults to true with no stored source; any further ordinal goes to
        // Assertions.fail().
        int iOrdinal = sourceKind.ordinal();
        boolean useEmbeddedEpg;
        if (iOrdinal != 0) {
            useEmbeddedEpg = true;
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    Assertions.fail();
                    return null;
                }
                if (playlistSource != null) {
                    useEmbeddedEpg = playlistSource.useEmbeddedEpg;
                }
            } else {
                useEmbeddedEpg = localSourceInput.useEmbeddedEpg;
            }
        } else {
            useEmbeddedEpg = localSourceInput.useEmbeddedEpg;
        }
        // IMPORTED_ONCE never auto-refreshes; other kinds keep the stored setting and use the
        // input only when there is no existing source.
        boolean autoRefresh = sourceKind == importedOnce ? false
                : playlistSource != null ? playlistSource.autoRefresh : localSourceInput.autoRefreshConfig;
        String userAgent = localSourceInput.userAgent;
        String logoTemplate = localSourceInput.logoTemplate;
        String customHeadersRaw = localSourceInput.customHeadersRaw;
        PlayerBackend playerBackend;
        // The player backend is never taken from the input: the stored one is kept, with EXOPLAYER
        // for a new source.
        if (playlistSource == null || (playerBackend = playlistSource.playerBackendType) == null) {
            playerBackend = PlayerBackend.EXOPLAYER;
        }
        XtreamSourceConfig xtreamSourceConfig;
        // Only XTREAM_CODES gets credentials; server, username and password each prefer the input,
        // then the stored value, then "". Other kinds get a null config, so changing kind drops
        // stored credentials.
        if (sourceKind == SourceKind.XTREAM_CODES) {
            XtreamSourceConfig existingConfig = playlistSource != null ? playlistSource.xtreamConfig : null;
            String serverUrl = localSourceInput.xtreamServerUrl;
            if (serverUrl == null) {
                serverUrl = existingConfig != null ? existingConfig.serverUrl : null;
                if (serverUrl == null) {
                    serverUrl = "";
                }
            }
            String username = localSourceInput.xtreamUsername;
            if (username == null) {
                username = existingConfig != null ? existingConfig.username : null;
                if (username == null) {
                    username = "";
                }
            }
            Boolean passwordMasked = localSourceInput.xtreamPasswordMasked;
            String password;
            // ObjectsUtil.equal tolerates a null flag, which counts as not masked.
            if (ObjectsUtil.equal(passwordMasked, Boolean.TRUE)) {
                // A masked password keeps the stored one
                password = existingConfig != null ? existingConfig.password : null;
                if (password == null) {
                    password = "";
                }
            } else {
                password = localSourceInput.xtreamPassword;
                if (password == null) {
                    password = existingConfig != null ? existingConfig.password : null;
                    if (password == null) {
                        password = "";
                    }
                }
            }
            xtreamSourceConfig = new XtreamSourceConfig(serverUrl, username, password);
        } else {
            xtreamSourceConfig = null;
        }
        return new PlaylistSource(str, str2, m3uUrl, str3, null, epgType, str4, useEmbeddedEpg, autoRefresh, userAgent, logoTemplate, customHeadersRaw, playerBackend, sourceKind, xtreamSourceConfig, 16);
    }

    /**
     * Message carries both name and value, for example "limit (-5) must be >= 0"; zero passes.
     */
    public static void checkNonNegative(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    /**
     * Builds the load request for a source: display name from sourceDisplayName, EPG URL, type and
     * headers from epgInfo, and trimmed user agent and logo template. Headers go through
     * DebugLog.toSerializable and must come back as a Map, which Bits.requireMap checks before the
     * cast.
     */
    public static final PlaylistLoadRequest toPlaybackRequest(PlaylistSource playlistSource, EpgInfo epgInfo) {
        String strSourceDisplayName = sourceDisplayName(playlistSource);
        String epgUrl = epgInfo.url;
        EpgType epgType = epgInfo.type;
        Serializable serializable = DebugLog.toSerializable(epgInfo.headers);
        Bits.requireMap(serializable);
        Map headers = (Map) serializable;
        String userAgent = StringsKt.trim(epgInfo.userAgent).toString();
        String logoTemplate = StringsKt.trim(playlistSource.logoTemplate).toString();
        PlayerBackend playerBackend = playlistSource.playerBackendType;
        return new PlaylistLoadRequest(strSourceDisplayName, epgUrl, epgType, headers, userAgent, logoTemplate, playerBackend);
    }

    /**
     * Throws ArithmeticException when z is false, that is when a value can't be represented
     * exactly and no rounding was allowed.
     */
    public static void checkRounding(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * null gives the shared empty map. Every key is read with optString, so numbers and booleans
     * become text, and entries whose key or value is blank are dropped; {"A":"1","B":" ","":"x"}
     * gives {A=1}.
     */
    public static final Map jsonToStringMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return EmptyMap.INSTANCE;
        }
        MapBuilder mapBuilder = new MapBuilder();
        Iterator<String> itKeys = jSONObject.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            String strOptString = jSONObject.optString(next);
            if (!StringsKt.isBlank(next)) {
                if (!StringsKt.isBlank(strOptString)) {
                    mapBuilder.put(next, strOptString);
                }
            }
        }
        return mapBuilder.build();
    }

    /**
     * Returns 0 for granted and -1 for denied, like PackageManager permission results.
     * POST_NOTIFICATIONS only exists as a runtime permission from API 33, so below that it is
     * answered from whether notifications are enabled; any other permission, and any permission on
     * API 33 and up, goes to Context.checkPermission for this process.
     */
    public static int checkPostNotificationPermission(Context context, String str) {
        // A null permission is rejected up front instead of being passed on to the platform.
        if (str == null) {
            throw new NullPointerException("permission must be non-null");
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            NotificationManagerHelper notificationManagerHelper = new NotificationManagerHelper(context);
            int granted = 0;
            boolean enabled;
            // API 24 and up can ask the notification manager directly.
            if (sdk >= 24) {
                enabled = notificationManagerHelper.manager.areNotificationsEnabled();
            } else {
                // Older releases reach AppOpsManager.checkOpNoThrow and OP_POST_NOTIFICATION by
                // reflection for this app's uid and package; mode 0 (MODE_ALLOWED) means enabled.
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = applicationInfo.uid;
                try {
                    Class<?> cls = Class.forName(AppOpsManager.class.getName());
                    Method method = cls.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                    Integer op = (Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                    if (((Integer) method.invoke(appOpsManager, op, Integer.valueOf(uid), packageName)).intValue() != 0) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    enabled = true;
                }
            }
            return !enabled ? -1 : granted;
        }
        return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Installs the thread-local values carried by the coroutine context and returns what
     * restoreThreadContext needs to undo it. A null obj is first replaced by folding the context
     * from 0 with REUSABLE_DEFAULT_KEY. An Integer result sizes a ThreadContextState that is
     * filled by folding with THREAD_CREATE_KEY; otherwise obj is a single ThreadLocalContext whose
     * saved value is installed while the previous value is returned.
     */
    public static final Object swapThreadLocal(CoroutineContext coroutineContext, Object obj) {
        Integer zero = 0;
        if (obj == null) {
            obj = coroutineContext.fold(zero, REUSABLE_DEFAULT_KEY);
        }
        // Identity check: the fold hands back the very boxed 0 it started from when no element
        // changed it, meaning nothing to install.
        if (obj == zero) {
            return NO_THREAD_ELEMENT_MARKER;
        }
        if (obj instanceof Integer) {
            return coroutineContext.fold(new ThreadContextState(((Number) obj).intValue(), coroutineContext), THREAD_CREATE_KEY);
        }
        ThreadLocalContext threadLocalContext = (ThreadLocalContext) obj;
        ThreadLocal threadLocal = threadLocalContext.threadLocal;
        Object obj2 = threadLocal.get();
        threadLocal.set(threadLocalContext.savedValue);
        return obj2;
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or no package is found for
     * this uid, and -2 when the permission is granted but its app op mode is anything other than 0
     * (MODE_ALLOWED). Permissions that have no app op count as granted once checkPermission
     * passes.
     */
    public static int checkAppPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) != -1) {
            String op = AppOpsManager.permissionToOp(str);
            if (op != null) {
                // Without a package name the first package registered for this uid stands in; no
                // package at all counts as denied.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int ownUid = android.os.Process.myUid();
                String ownPackageName = context.getPackageName();
                int mode;
                // When the check is for this app itself, API 29 and up check the op for the Binder
                // calling uid and, if that is allowed, again for this uid with the op package
                // name; otherwise the op is noted as a proxy op for the package.
                if (ownUid == myUid && Objects.equals(ownPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        mode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsApi29.checkOpNoThrow(manager, op, myUid, context.getOpPackageName());
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Runs function2 in a TimeoutCoroutine that is cancelled after j milliseconds. j of 0 or less
     * throws TimeoutCancellationException at once without starting the block. The timeout is
     * scheduled through the scheduler taken from the caller's context, and the returned handle is
     * disposed when the coroutine completes so a finished block leaves no pending timer.
     */
    public static final Object awaitWithTimeout(long j, ContinuationBase continuation, Function2 function2) {
        if (j <= 0L) {
            throw new TimeoutCancellationException("Timed out immediately", null);
        }
        TimeoutCoroutine timeoutCoroutine = new TimeoutCoroutine(j, continuation);
        DisposableHandle handle = Assertions3.asScheduler(timeoutCoroutine.uCont.getContext())
                .invokeOnTimeout(timeoutCoroutine.timeMillis, timeoutCoroutine, timeoutCoroutine.context);
        NetworkUtils.invokeOnCompletion(timeoutCoroutine, true, new DisposeOnCancel(handle));
        return Bits.awaitResult(timeoutCoroutine, false, timeoutCoroutine, function2);
    }

    /**
     * Accepts only 0 to 255: j >> 8 is zero only when no bit above the lowest eight is set, which
     * also rejects negatives. 200 becomes the byte -56, while 256 and -1 fail the check.
     */
    public static byte toByteChecked(long j) {
        Assertions3.checkArgument(j >> 8 == 0L, "out of range: %s", j);
        return (byte) j;
    }

    /**
     * Converts Duration j into a millisecond timeout, rounding up, then calls awaitWithTimeout.
     * The raw long keeps the amount in the bits above the lowest and the unit in the lowest bit: 1
     * for milliseconds, 0 for nanoseconds, as the final conversion reads it. A non-positive j
     * leaves timeoutMillis at 0, which awaitWithTimeout turns into an immediate timeout.
     */
    public static final Object sumDurations(long j, UpdateCheckWork updateCheckWork, TimeoutContinuation continuation) {
        int zero = Duration.ZERO;
        long timeoutMillis = 0L;
        int positive;
        if (j > 0L) {
            positive = 1;
        } else {
            positive = 0;
        }
        if (positive == 1) {
            DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
            // Adding 999999 ns before truncating to milliseconds rounds any partial millisecond
            // up: 1.5 ms is 1,500,000 ns, plus 999,999 gives 2,499,999 ns, which converts to 2 ms;
            // an exact 2 ms gives 2,999,999 ns and stays 2 ms.
            long extra = NetworkUtils.toDuration(999999L, nanoseconds);
            // An infinite j stays as it is unless the other operand is an infinity of the opposite
            // sign, which has no defined sum and is reported.
            if (Duration.isInfinite(j)) {
                if (Duration.isInfinite(extra) && (extra ^ j) < 0L) {
                    Preconditions.logError("Summing infinite durations of different signs yields an undefined result.");
                    return null;
                }
            } else if (Duration.isInfinite(extra)) {
                j = extra;
            } else {
                int unitBit = (int) j & 1;
                // Same unit: the halves are added. A nanosecond sum inside the nanosecond range
                // stays in nanoseconds, else it is converted to milliseconds; a millisecond sum
                // that fits the nanosecond range is stored as nanoseconds, else as milliseconds
                // clamped to the largest finite value.
                if (unitBit == ((int) extra & 1)) {
                    long sum = (j >> 1) + (extra >> 1);
                    if (unitBit == 0) {
                        if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                            j = sum << 1;
                            int marker = DurationSupport.MARKER;
                        } else {
                            j = NetworkUtils.durationOfMillis(sum / 1000000L);
                        }
                    } else if (-4611686018426L <= sum && sum < 4611686018427L) {
                        j = sum * 1000000L << 1;
                        int marker = DurationSupport.MARKER;
                    } else {
                        j = NetworkUtils.durationOfMillis(DebugLog.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
                    }
                } else if (unitBit == 1) {
                    j = Duration.addValuesMixedRanges(j >> 1, extra >> 1);
                } else {
                    j = Duration.addValuesMixedRanges(extra >> 1, j >> 1);
                }
            }
            // Back to a plain long: a millisecond value is used as is, the two infinities map to
            // Long.MAX_VALUE and Long.MIN_VALUE, and nanoseconds are converted by TimeUnit, which
            // truncates.
            int unitBit = (int) j & 1;
            if (unitBit == 1 && !Duration.isInfinite(j)) {
                timeoutMillis = j >> 1;
            } else if (j == Duration.INFINITE) {
                timeoutMillis = Long.MAX_VALUE;
            } else if (j == Duration.NEG_INFINITE) {
                timeoutMillis = Long.MIN_VALUE;
            } else {
                long value = j >> 1;
                DurationUnit sourceUnit = unitBit != 0 ? DurationUnit.MILLISECONDS : nanoseconds;
                timeoutMillis = TimeUnit.MILLISECONDS.convert(value, sourceUnit.timeUnit);
            }
        } else if (positive != 0) {
            Assertions.fail();
            return null;
        }
        return awaitWithTimeout(timeoutMillis, continuation, updateCheckWork);
    }

    /**
     * Closes a resource after use; null does nothing. With no primary failure th, it is closed by
     * type, and any other type hits Assertions2.unreachable(). With a primary failure,
     * StringFormat.close runs and its own failure is attached to th as suppressed, so th stays the
     * error the caller reports.
     */
    public static final void closeResource(SqliteStatement sqliteStatement, Throwable th) {
        try {
            if (sqliteStatement != null) {
                if (th == null) {
                    // The first matching type check wins, so anything that is AutoCloseable is
                    // closed rather than shut down, recycled or released.
                    if (sqliteStatement instanceof AutoCloseable) {
                        sqliteStatement.close();
                        return;
                    }
                    if (sqliteStatement instanceof ExecutorService) {
                        ExecutorUtils.shutdown((ExecutorService) sqliteStatement);
                        return;
                    }
                    if (sqliteStatement instanceof TypedArray) {
                        ((TypedArray) sqliteStatement).recycle();
                        return;
                    }
                    if (sqliteStatement instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) sqliteStatement).release();
                        return;
                    }
                    if ((Object) sqliteStatement instanceof MediaDrm) {
                        ((MediaDrm) (Object) sqliteStatement).release();
                        return;
                    }
                    if (sqliteStatement instanceof DrmManagerClient) {
                        ((DrmManagerClient) sqliteStatement).release();
                        return;
                    }
                    if (sqliteStatement instanceof ContentProviderClient) {
                        ((ContentProviderClient) sqliteStatement).release();
                        return;
                    }
                    Assertions2.unreachable();
                    return;
                }
                try {
                    StringFormat.close(sqliteStatement);
                    return;
                } catch (Throwable th2) {
                    Bits.addSuppressed(th, th2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rejects a blank name and ":memory:", which SQLite treats as a request for an in-memory
     * database, reporting through Preconditions.logError and returning null if that call returns;
     * any other name gets a DatabaseBuilder for that name.
     */
    public static final DatabaseBuilder buildDatabase(Context context, Class cls, String str) {
        if (StringsKt.isBlank(str)) {
            Preconditions.logError("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }
        if (str.equals(":memory:")) {
            Preconditions.logError("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }
        return new DatabaseBuilder(context, cls, str);
    }

    /**
     * Decodes stored channel JSON records that pass ItemFilter(5) into ChannelModel objects, the
     * reverse of serializeChannel. id, name, streamUrl and streamVariants are required and read
     * with get*, so a record missing one throws, and since every failure is rethrown unchecked,
     * one bad record aborts the whole batch. Other strings go through optTrimmedString and become
     * null when blank.
     */
    public static final ArrayList parseChannelsJson(List list) {
        try {
            Iterable records = ListUtils.filter(list, new ItemFilter(5));
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
            for (ChannelRecord channelRecord : (Iterable<ChannelRecord>) records) {
                JSONObject jSONObject = new JSONObject(channelRecord.json);
                String string = jSONObject.getString("streamUrl");
                // Programmes are optional; each entry needs title, startAt and stopAt, and the
                // times are parsed with ZonedDateTime.parse, which expects the ISO zoned form with
                // an offset and optional region id.
                JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("programmes");
                List listList;
                if (jSONArrayOptJSONArray != null) {
                    ListBuilder programmes = Executors.newArrayList();
                    int length = jSONArrayOptJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject2 = jSONArrayOptJSONArray.getJSONObject(i);
                        programmes.add(new GuideProgramme(java.util.Objects.requireNonNull(jSONObject2.getString("title")),
                                java.util.Objects.requireNonNull(ZonedDateTime.parse(jSONObject2.getString("startAt"))),
                                java.util.Objects.requireNonNull(ZonedDateTime.parse(jSONObject2.getString("stopAt")))));
                    }
                    listList = Executors.toList(programmes);
                } else {
                    listList = null;
                }
                if (listList == null) {
                    listList = EmptyList.INSTANCE;
                }
                String string3 = jSONObject.getString("id");
                String strOptTrimmedString = optTrimmedString(jSONObject, "sourceId");
                String strOptTrimmedString2 = optTrimmedString(jSONObject, "tvgName");
                String string4 = jSONObject.getString("name");
                String strOptTrimmedString3 = optTrimmedString(jSONObject, "groupTitle");
                String logoUrl = optTrimmedString(jSONObject, "logoUrl");
                String previewImageUrl = optTrimmedString(jSONObject, "previewImageUrl");
                String currentProgramTitle = optTrimmedString(jSONObject, "currentProgramTitle");
                String nextProgramTitle = optTrimmedString(jSONObject, "nextProgramTitle");
                String playlistSourceId = optTrimmedString(jSONObject, "playlistSourceId");
                String playlistSourceName = optTrimmedString(jSONObject, "playlistSourceName");
                String playlistSourceUrl = optTrimmedString(jSONObject, "playlistSourceUrl");
                ContainerType containerType = parseSourceType(optTrimmedString(jSONObject, "detectedPlaybackSourceType"));
                // selectedVariantIndex is read with getInt, so 0 and negatives are kept, unlike
                // optPositiveInt; a missing or JSON-null key gives null.
                Integer selectedVariantIndex = (jSONObject.has("selectedVariantIndex") && !jSONObject.isNull("selectedVariantIndex")) ? Integer.valueOf(jSONObject.getInt("selectedVariantIndex")) : null;
                // The variants array is turned back into text for parseStreamSources, with the
                // channel's streamUrl as the fallback variant.
                List variants = parseStreamSources(jSONObject.getJSONArray("streamVariants").toString(), string);
                JSONObject optJSONObject = jSONObject.optJSONObject("mediaInfo");
                ChannelOverride mediaInfo = parseMediaInfo(optJSONObject != null ? optJSONObject.toString() : null);
                arrayList2.add(new ChannelModel(string3, strOptTrimmedString, string4, string, strOptTrimmedString3, logoUrl, previewImageUrl, currentProgramTitle, nextProgramTitle, listList, playlistSourceId, playlistSourceName, playlistSourceUrl, containerType, selectedVariantIndex, variants, mediaInfo, strOptTrimmedString2));
            }
            return arrayList2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a JSON array of variants. Null or blank text, or an array with no usable entry,
     * returns one variant built from the fallback URL str2, so the result is never empty. Entries
     * that aren't objects or lack a non-blank url are skipped. Enum fields accept only exact names
     * and unknown ones become null, and a nested DRM, capability or catch-up block missing its key
     * field is dropped whole.
     */
    public static final List parseStreamSources(String str, String str2) {
        try {
            if (str != null && !StringsKt.isBlank(str)) {
                JSONArray jSONArray = new JSONArray(str);
                ListBuilder variants = Executors.newArrayList();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = jSONArray.optJSONObject(i);
                    if (item != null) {
                        String strTrim = StringsKt.trim(item.optString("url")).toString();
                        if (!StringsKt.isBlank(strTrim)) {
                            String strTrim2 = StringsKt.trim(item.optString("name")).toString();
                            if (StringsKt.isBlank(strTrim2)) {
                                // The default name uses i + 1, the 1-based position in the raw
                                // array with skipped entries counted: an unnamed third element
                                // gets 3 even when the first element was skipped.
                                strTrim2 = TextFormat.formatIndexed(i + 1, "\u6e90");
                            }
                            Map mapJsonToStringMap = jsonToStringMap(item.optJSONObject("headers"));
                            JSONArray subtitlesArray = item.optJSONArray("subtitles");
                            List subtitles;
                            if (subtitlesArray == null) {
                                subtitles = EmptyList.INSTANCE;
                            } else {
                                ListBuilder subtitleBuilder = Executors.newArrayList();
                                int length2 = subtitlesArray.length();
                                for (int i2 = 0; i2 < length2; i2++) {
                                    JSONObject subtitle = subtitlesArray.optJSONObject(i2);
                                    if (subtitle != null) {
                                        String subtitleUrl = StringsKt.trim(subtitle.optString("url")).toString();
                                        String mimeType = StringsKt.trim(subtitle.optString("mimeType")).toString();
                                        // A subtitle is kept only when both its url and mime type
                                        // are non-blank after trimming.
                                        if (!StringsKt.isBlank(subtitleUrl) && !StringsKt.isBlank(mimeType)) {
                                            String label = optTrimmedString(subtitle, "label");
                                            String language = optTrimmedString(subtitle, "language");
                                            boolean isDefault = subtitle.optBoolean("isDefault");
                                            boolean isForced = subtitle.optBoolean("isForced");
                                            subtitleBuilder.add(new SubtitleTrack(subtitleUrl, label, language, mimeType, isDefault, isForced));
                                        }
                                    }
                                }
                                subtitles = Executors.toList(subtitleBuilder);
                            }
                            String manifestName = optTrimmedString(item, "manifestType");
                            ManifestType manifestType;
                            if (manifestName != null) {
                                Object parsed;
                                try {
                                    parsed = ManifestType.valueOf(manifestName);
                                } catch (Throwable e) {
                                    parsed = new ResultFailure(e);
                                }
                                if (parsed instanceof ResultFailure) {
                                    parsed = null;
                                }
                                manifestType = (ManifestType) parsed;
                            } else {
                                manifestType = null;
                            }
                            JSONObject drmObject = item.optJSONObject("drmConfiguration");
                            DrmConfig drmConfig = null;
                            if (drmObject != null) {
                                String schemeName = optTrimmedString(drmObject, "scheme");
                                // The DRM block needs a known scheme name; without one it is
                                // dropped even when license fields are present.
                                if (schemeName != null) {
                                    Object parsed;
                                    try {
                                        parsed = DrmType.valueOf(schemeName);
                                    } catch (Throwable e) {
                                        parsed = new ResultFailure(e);
                                    }
                                    if (parsed instanceof ResultFailure) {
                                        parsed = null;
                                    }
                                    DrmType drmScheme = (DrmType) parsed;
                                    if (drmScheme != null) {
                                        String licenseUri = optTrimmedString(drmObject, "licenseUri");
                                        Map licenseHeaders = jsonToStringMap(drmObject.optJSONObject("licenseRequestHeaders"));
                                        String clearKeyResponse = optTrimmedString(drmObject, "localClearKeyResponse");
                                        drmConfig = new DrmConfig(drmScheme, licenseUri, licenseHeaders, clearKeyResponse);
                                    }
                                }
                            }
                            String errorName = optTrimmedString(item, "configurationError");
                            ErrorCode errorCode;
                            if (errorName != null) {
                                Object parsed;
                                try {
                                    parsed = ErrorCode.valueOf(errorName);
                                } catch (Throwable e) {
                                    parsed = new ResultFailure(e);
                                }
                                if (parsed instanceof ResultFailure) {
                                    parsed = null;
                                }
                                errorCode = (ErrorCode) parsed;
                            } else {
                                errorCode = null;
                            }
                            // optString gives "" for a missing key, which valueOf rejects, so the
                            // value becomes null; serializeStreamSources writes these two fields
                            // with put(key, null), which org.json treats as removing the key.
                            ContainerType containerType = parseSourceType(item.optString("detectedPlaybackSourceType"));
                            String backendName = item.optString("preferredPlaybackBackend");
                            PlaybackBackend preferredBackend;
                            if (backendName != null) {
                                Object parsed;
                                try {
                                    parsed = PlaybackBackend.valueOf(backendName);
                                } catch (Throwable e) {
                                    parsed = new ResultFailure(e);
                                }
                                if (parsed instanceof ResultFailure) {
                                    parsed = null;
                                }
                                preferredBackend = (PlaybackBackend) parsed;
                            } else {
                                preferredBackend = null;
                            }
                            JSONObject capabilityObject = item.optJSONObject("capability");
                            ProbeResult probeResult = null;
                            if (capabilityObject != null) {
                                String scanStateName = optTrimmedString(capabilityObject, "scanState");
                                // A capability block is kept only with a known scanState and a
                                // non-blank sourceRevision.
                                if (scanStateName != null) {
                                    Object parsed;
                                    try {
                                        parsed = ScanStatus.valueOf(scanStateName);
                                    } catch (Throwable e) {
                                        parsed = new ResultFailure(e);
                                    }
                                    if (parsed instanceof ResultFailure) {
                                        parsed = null;
                                    }
                                    ScanStatus scanState = (ScanStatus) parsed;
                                    if (scanState != null) {
                                        String sourceRevision = optTrimmedString(capabilityObject, "sourceRevision");
                                        if (sourceRevision != null) {
                                            String mediaKindName = optTrimmedString(capabilityObject, "mediaKind");
                                            MediaKind mediaKind;
                                            if (mediaKindName != null) {
                                                Object parsedKind;
                                                try {
                                                    parsedKind = MediaKind.valueOf(mediaKindName);
                                                } catch (Throwable e) {
                                                    parsedKind = new ResultFailure(e);
                                                }
                                                if (parsedKind instanceof ResultFailure) {
                                                    parsedKind = null;
                                                }
                                                mediaKind = (MediaKind) parsedKind;
                                            } else {
                                                mediaKind = null;
                                            }
                                            Integer videoWidth = optPositiveInt(capabilityObject, "videoWidth");
                                            Integer videoHeight = optPositiveInt(capabilityObject, "videoHeight");
                                            String videoCodecLabel = optTrimmedString(capabilityObject, "videoCodecLabel");
                                            String audioCodecLabel = optTrimmedString(capabilityObject, "audioCodecLabel");
                                            String dynamicRangeName = optTrimmedString(capabilityObject, "dynamicRange");
                                            DynamicRange dynamicRange;
                                            if (dynamicRangeName != null) {
                                                Object parsedRange;
                                                try {
                                                    parsedRange = DynamicRange.valueOf(dynamicRangeName);
                                                } catch (Throwable e) {
                                                    parsedRange = new ResultFailure(e);
                                                }
                                                if (parsedRange instanceof ResultFailure) {
                                                    parsedRange = null;
                                                }
                                                dynamicRange = (DynamicRange) parsedRange;
                                            } else {
                                                dynamicRange = null;
                                            }
                                            // scannedAtEpochMs is read with optLong, so 0 is kept;
                                            // only a missing or JSON-null key gives null.
                                            Long scannedAt = capabilityObject.has("scannedAtEpochMs")
                                                    && !capabilityObject.isNull("scannedAtEpochMs")
                                                    ? Long.valueOf(capabilityObject.optLong("scannedAtEpochMs")) : null;
                                            String failureCode = optTrimmedString(capabilityObject, "failureCode");
                                            String failureMessage = optTrimmedString(capabilityObject, "failureMessage");
                                            probeResult = new ProbeResult(scanState, sourceRevision, mediaKind, videoWidth, videoHeight, videoCodecLabel, audioCodecLabel, dynamicRange, scannedAt, failureCode, failureMessage);
                                        }
                                    }
                                }
                            }
                            JSONObject catchupObject = item.optJSONObject("catchupSource");
                            CatchupSource catchupSource = null;
                            if (catchupObject != null) {
                                // Catch-up needs a non-blank rawValue; the check trims, but the
                                // stored value keeps its original whitespace.
                                if (catchupObject.has("rawValue") && !catchupObject.isNull("rawValue")) {
                                    String rawValue = catchupObject.optString("rawValue");
                                    if (StringsKt.trim(rawValue).toString().length() <= 0) {
                                        rawValue = null;
                                    }
                                    if (rawValue != null) {
                                        // The template type is detected from the raw value and
                                        // used whenever the stored type is missing or unknown.
                                        CatchupTemplateType detectedType = CatchupTemplateParser.detectTemplate(rawValue);
                                        String templateName = optTrimmedString(catchupObject, "templateType");
                                        CatchupTemplateType templateType;
                                        if (templateName != null) {
                                            Object parsed;
                                            try {
                                                parsed = CatchupTemplateType.valueOf(templateName);
                                            } catch (Throwable e) {
                                                parsed = new ResultFailure(e);
                                            }
                                            if (parsed instanceof ResultFailure) {
                                                parsed = null;
                                            }
                                            templateType = (CatchupTemplateType) parsed;
                                        } else {
                                            templateType = null;
                                        }
                                        if (templateType != null) {
                                            // A stored UNSUPPORTED type yields to a supported detected one
                                            CatchupTemplateType unsupported = CatchupTemplateType.UNSUPPORTED;
                                            if (templateType == unsupported && detectedType != unsupported) {
                                                templateType = null;
                                            }
                                            if (templateType == null) {
                                                templateType = detectedType;
                                            }
                                        } else {
                                            templateType = detectedType;
                                        }
                                        String mode = optTrimmedString(catchupObject, "mode");
                                        Integer catchupDays = optPositiveInt(catchupObject, "catchupDays");
                                        String replace = optTrimmedString(catchupObject, "replace");
                                        catchupSource = new CatchupSource(rawValue, mode, catchupDays, templateType, replace);
                                    }
                                }
                            }
                            variants.add(new PersistedStreamVariant(strTrim, strTrim2, mapJsonToStringMap, subtitles, manifestType, drmConfig, errorCode, containerType, preferredBackend, probeResult, catchupSource));
                        }
                    }
                }
                ListBuilder listList = Executors.toList(variants);
                // An array whose every entry was skipped still yields the single fallback variant.
                return listList.isEmpty() ? Executors.listOf(new PersistedStreamVariant(str2, (ContainerType) null, 2044)) : listList;
            }
            return Executors.listOf(new PersistedStreamVariant(str2, (ContainerType) null, 2044));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a channel as the JSON object parseChannelsJson reads. id, name and streamUrl are
     * written as given, and the optional strings go through putTrimmedString. No programmes key is
     * written, so reading this back through parseChannelsJson gives an empty programme list.
     */
    public static final String serializeChannel(ChannelModel channelModel) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", channelModel.id);
            putTrimmedString(jSONObject, "sourceId", channelModel.sourceId);
            putTrimmedString(jSONObject, "tvgName", channelModel.tvgName);
            jSONObject.put("name", channelModel.name);
            jSONObject.put("streamUrl", channelModel.streamUrl);
            putTrimmedString(jSONObject, "groupTitle", channelModel.groupTitle);
            putTrimmedString(jSONObject, "logoUrl", channelModel.logoUrl);
            putTrimmedString(jSONObject, "previewImageUrl", channelModel.previewImageUrl);
            putTrimmedString(jSONObject, "currentProgramTitle", channelModel.currentProgramTitle);
            putTrimmedString(jSONObject, "nextProgramTitle", channelModel.nextProgramTitle);
            putTrimmedString(jSONObject, "playlistSourceId", channelModel.playlistSourceId);
            putTrimmedString(jSONObject, "playlistSourceName", channelModel.playlistSourceName);
            putTrimmedString(jSONObject, "playlistSourceUrl", channelModel.playlistSourceUrl);
            ContainerType container_type = channelModel.detectedPlaybackSourceType;
            putTrimmedString(jSONObject, "detectedPlaybackSourceType", container_type != null ? container_type.name() : null);
            Number num = channelModel.selectedVariantIndex;
            // Written whenever non-null, including 0, matching the getInt read on the other side.
            if (num != null) {
                jSONObject.put("selectedVariantIndex", num.intValue());
            }
            // Variants are encoded to text by serializeStreamSources and parsed back into a
            // JSONArray so they nest as an array rather than as a string.
            jSONObject.put("streamVariants", new JSONArray(serializeStreamSources(channelModel.streamVariants)));
            // Media info nests the same way and is left out when the channel has none.
            String strSerializeMediaInfo = serializeMediaInfo(channelModel.mediaInfo);
            if (strSerializeMediaInfo != null) {
                jSONObject.put("mediaInfo", new JSONObject(strSerializeMediaInfo));
            }
            return jSONObject.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encodes each variant, in list order, into the JSON that parseStreamSources reads. url, name,
     * headers and subtitles are always written, headers as an object that may be empty.
     */
    public static final String serializeStreamSources(List list) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (PersistedStreamVariant persistedStreamVariant : (List<PersistedStreamVariant>) list) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("url", persistedStreamVariant.url);
                jSONObject.put("name", persistedStreamVariant.name);
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) persistedStreamVariant.headers.entrySet()) {
                    jSONObject2.put((String) entry.getKey(), (String) entry.getValue());
                }
                jSONObject.put("headers", jSONObject2);
                JSONArray jSONArray2 = new JSONArray();
                for (SubtitleTrack subtitleTrack : (List<SubtitleTrack>) persistedStreamVariant.subtitles) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("url", subtitleTrack.url);
                    putTrimmedString(jSONObject3, "label", subtitleTrack.label);
                    putTrimmedString(jSONObject3, "language", subtitleTrack.language);
                    jSONObject3.put("mimeType", subtitleTrack.mimeType);
                    jSONObject3.put("isDefault", subtitleTrack.isDefault);
                    jSONObject3.put("isForced", subtitleTrack.isForced);
                    jSONArray2.put(jSONObject3);
                }
                jSONObject.put("subtitles", jSONArray2);
                ManifestType manifestType = persistedStreamVariant.manifestType;
                putTrimmedString(jSONObject, "manifestType", manifestType != null ? manifestType.name() : null);
                DrmConfig drmConfig = persistedStreamVariant.drmConfiguration;
                if (drmConfig != null) {
                    JSONObject jSONObject4 = new JSONObject();
                    // The scheme is always written here because the reader drops the whole DRM
                    // block without it.
                    jSONObject4.put("scheme", drmConfig.scheme.name());
                    putTrimmedString(jSONObject4, "licenseUri", drmConfig.licenseUri);
                    JSONObject jSONObject5 = new JSONObject();
                    for (Map.Entry entry2 : (Set<Map.Entry>) drmConfig.licenseRequestHeaders.entrySet()) {
                        jSONObject5.put((String) entry2.getKey(), (String) entry2.getValue());
                    }
                    jSONObject4.put("licenseRequestHeaders", jSONObject5);
                    putTrimmedString(jSONObject4, "localClearKeyResponse", drmConfig.localClearKeyResponse);
                    jSONObject.put("drmConfiguration", jSONObject4);
                }
                ErrorCode errorCode = persistedStreamVariant.configurationError;
                putTrimmedString(jSONObject, "configurationError", errorCode != null ? errorCode.name() : null);
                ContainerType container_type = persistedStreamVariant.detectedPlaybackSourceType;
                // put with a null value removes the key in org.json, so an unset type or backend
                // becomes an absent key, which the reader turns into "" and then null.
                jSONObject.put("detectedPlaybackSourceType", container_type != null ? container_type.name() : null);
                PlaybackBackend preferredBackend = persistedStreamVariant.preferredPlaybackBackend;
                jSONObject.put("preferredPlaybackBackend", preferredBackend != null ? preferredBackend.name() : null);
                ProbeResult probeResult = persistedStreamVariant.capability;
                if (probeResult != null) {
                    JSONObject jSONObject6 = new JSONObject();
                    // scanState and sourceRevision are written unconditionally because the reader
                    // discards the capability block without them.
                    jSONObject6.put("scanState", probeResult.scanState.name());
                    jSONObject6.put("sourceRevision", probeResult.sourceRevision);
                    MediaKind mediaKind = probeResult.mediaKind;
                    putTrimmedString(jSONObject6, "mediaKind", mediaKind != null ? mediaKind.name() : null);
                    putPositiveInt(jSONObject6, "videoWidth", probeResult.videoWidth);
                    putPositiveInt(jSONObject6, "videoHeight", probeResult.videoHeight);
                    putTrimmedString(jSONObject6, "videoCodecLabel", probeResult.videoCodecLabel);
                    putTrimmedString(jSONObject6, "audioCodecLabel", probeResult.audioCodecLabel);
                    DynamicRange dynamicRange = probeResult.dynamicRange;
                    putTrimmedString(jSONObject6, "dynamicRange", dynamicRange != null ? dynamicRange.name() : null);
                    Number l = probeResult.scannedAtEpochMs;
                    if (l != null) {
                        jSONObject6.put("scannedAtEpochMs", l.longValue());
                    }
                    putTrimmedString(jSONObject6, "failureCode", probeResult.failureCode);
                    putTrimmedString(jSONObject6, "failureMessage", probeResult.failureMessage);
                    jSONObject.put("capability", jSONObject6);
                }
                CatchupSource catchupSource = persistedStreamVariant.catchupSource;
                if (catchupSource != null) {
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put("rawValue", catchupSource.rawValue);
                    putTrimmedString(jSONObject7, "mode", catchupSource.mode);
                    putPositiveInt(jSONObject7, "catchupDays", catchupSource.catchupDays);
                    // The template type is written by name; on read it is kept unless it is
                    // UNSUPPORTED and detection finds a supported type.
                    jSONObject7.put("templateType", catchupSource.templateType.name());
                    putTrimmedString(jSONObject7, "replace", catchupSource.replace);
                    jSONObject.put("catchupSource", jSONObject7);
                }
                jSONArray.put(jSONObject);
            }
            return jSONArray.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the executor so coroutines dispatched through the returned interceptor run their work
     * on it.
     */
    public static final ContinuationInterceptor createDispatcher(Executor executor) {
        return new ExecutorDispatcher(executor);
    }

    /**
     * Reads control point i; Float.parseFloat ignores surrounding whitespace, so " 0.2" parses,
     * while non-numeric text throws NumberFormatException and values outside [0, 1] throw
     * IllegalArgumentException.
     */
    public static float parseControlPoint(int i, String[] strArr) {
        float f = Float.parseFloat(strArr[i]);
        if (f < 0.0f || f > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + f);
        }
        return f;
    }

    /**
     * Returns the significand of d as a long. The mask 4503599627370495 is 2^52 − 1, the stored
     * fraction bits. Zero and subnormals report exponent -1023 and have no implicit bit, so the
     * fraction is shifted left once; normal values get the implicit bit 2^52 added. Example: 1.0
     * has fraction 0 and gives 4503599627370496, which is 2^52.
     */
    public static long toMantissaBits(double d) {
        Assertions3.checkState("not a normal value", isNormalExponent(d));
        int exponent = Math.getExponent(d);
        long j = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? j << 1 : j | 4503599627370496L;
    }

    /**
     * Returns the dispatching wrapper for a continuation, creating it at most once. Continuations
     * that aren't ContinuationBase come back unchanged; on the first call the interceptor is
     * looked up in the continuation's context and wraps it, or the continuation itself is used
     * when there is none.
     */
    public static Continuation interceptContinuation(Continuation continuation) {
        ContinuationBase continuationBase;
        if (continuation instanceof ContinuationBase) {
            continuationBase = (ContinuationBase) continuation;
        } else {
            continuationBase = null;
        }
        if (continuationBase != null) {
            continuation = continuationBase.intercepted;
            if (continuation == null) {
                CoroutineContext context = continuationBase._context;
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(ContextKeys.INTERCEPTOR);
                Continuation intercepted;
                if (continuationInterceptor != null) {
                    intercepted = new DispatchedContinuation(continuationInterceptor, continuationBase);
                } else {
                    intercepted = continuationBase;
                }
                // Caching the result makes every later call return the same wrapper instead of
                // building a new one.
                continuationBase.intercepted = intercepted;
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * True for every finite double, zero and subnormals included; Math.getExponent returns 1024
     * only for NaN and the infinities.
     */
    public static boolean isNormalExponent(double d) {
        return Math.getExponent(d) <= 1023;
    }

    /**
     * True only when smallestScreenWidthDp is from 1 to 599, the UI mode type (uiMode & 15, the
     * type mask) is not 4 (television), and the leanback feature is absent; an undefined width of
     * 0 or a width of 600 and up gives false.
     */
    public static final boolean isTvDevice(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return 1 <= configuration.smallestScreenWidthDp && configuration.smallestScreenWidthDp < 600 && (configuration.uiMode & 15) != 4 && !context.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    /**
     * True for "path(M0,0 L1,1)" but false for "path" or "path(M0,0" because both the opening
     * "name(" and the trailing ")" are required.
     */
    public static boolean startsWithCall(String str, String str2) {
        return str.startsWith(str2.concat("(")) && str.endsWith(")");
    }

    /**
     * "__all" always counts as selected and "__favorites" never does; any other name counts when
     * it is in list.
     */
    public static final boolean isGroupSelected(String str, List list) {
        return str.equals("__all") || (!str.equals("__favorites") && list.contains(str));
    }

    /**
     * Merges a freshly built channel with its previous stored copy. The fresh channel wins
     * wherever it has a value and previous values only fill its nulls; with no previous copy the
     * fresh channel is returned unchanged.
     */
    public static final ChannelModel mergeChannel(ChannelModel channelModel, ChannelModel channelModel2) {
        List list = channelModel.programmes;
        if (channelModel2 == null) {
            return channelModel;
        }
        Iterable list2 = channelModel2.streamVariants;
        int mapCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity);
        // Previous variants are indexed by their normalized key; when two share a key the later
        // one replaces the earlier in the map.
        for (Object next : list2) {
            linkedHashMap.put(normalizeStreamSource((PersistedStreamVariant) next), next);
        }
        List emptyList = channelModel.streamVariants;
        // A fresh channel without variants gets a single one built from its streamUrl, so the
        // per-variant merge below always has at least one entry.
        if (emptyList.isEmpty()) {
            emptyList = Executors.listOf(new PersistedStreamVariant(channelModel.streamUrl, (ContainerType) null, 2044));
        }
        String str = channelModel.logoUrl;
        if (str == null) {
            str = channelModel2.logoUrl;
        }
        String str2 = channelModel.previewImageUrl;
        if (str2 == null) {
            str2 = channelModel2.previewImageUrl;
        }
        String str3 = channelModel.currentProgramTitle;
        if (str3 == null) {
            str3 = channelModel2.currentProgramTitle;
            // Titles are taken from the previous copy only when the fresh channel has no
            // programmes; with programmes present, a null title stays null.
            if (!list.isEmpty()) {
                str3 = null;
            }
        }
        String str4 = channelModel.nextProgramTitle;
        if (str4 == null) {
            str4 = channelModel2.nextProgramTitle;
            if (!list.isEmpty()) {
                str4 = null;
            }
        }
        ContainerType container_type = channelModel.detectedPlaybackSourceType;
        if (container_type == null) {
            container_type = channelModel2.detectedPlaybackSourceType;
        }
        Integer num = channelModel.selectedVariantIndex;
        if (num == null) {
            num = channelModel2.selectedVariantIndex;
        }
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
        for (PersistedStreamVariant persistedStreamVariant : (List<PersistedStreamVariant>) emptyList) {
            // Each fresh variant looks up its previous counterpart by normalized key and takes its
            // container type, backend and capability only where its own value is null.
            PersistedStreamVariant persistedStreamVariant2 = (PersistedStreamVariant) linkedHashMap.get(normalizeStreamSource(persistedStreamVariant));
            ContainerType container_type2 = persistedStreamVariant.detectedPlaybackSourceType;
            if (container_type2 == null && (container_type2 = persistedStreamVariant2 != null ? persistedStreamVariant2.detectedPlaybackSourceType : null) == null) {
                container_type2 = null;
            }
            PlaybackBackend preferredBackend = persistedStreamVariant.preferredPlaybackBackend;
            if (preferredBackend == null && (preferredBackend = persistedStreamVariant2 != null ? persistedStreamVariant2.preferredPlaybackBackend : null) == null) {
                preferredBackend = null;
            }
            ProbeResult probeResult = persistedStreamVariant.capability;
            if (probeResult == null && (probeResult = persistedStreamVariant2 != null ? persistedStreamVariant2.capability : null) == null) {
                probeResult = null;
            }
            arrayList.add(PersistedStreamVariant.copy(persistedStreamVariant, container_type2, preferredBackend, probeResult, 1151));
        }
        ChannelOverride previousInfo = channelModel2.mediaInfo;
        ChannelOverride currentInfo = channelModel.mediaInfo;
        // Media info: without a previous value the current one is used, which may itself be null;
        // with both present, the newer one by updatedAtEpochMs leads.
        if (previousInfo == null) {
            previousInfo = currentInfo;
        } else if (currentInfo != null) {
            // Prefer the newer media info, filling gaps from the older one
            ChannelOverride newer;
            // A tie in timestamps goes to the current value.
            if (currentInfo.updatedAtEpochMs >= previousInfo.updatedAtEpochMs) {
                newer = currentInfo;
            } else {
                newer = previousInfo;
            }
            // From here on previousInfo holds the older of the two. Example: current at 2000 with
            // no width and previous at 1000 with width 1920 merge to width 1920 stamped 2000.
            if (newer != currentInfo) {
                previousInfo = currentInfo;
            }
            String str5 = newer.cachedLogoUrl;
            if (str5 == null) {
                str5 = previousInfo.cachedLogoUrl;
            }
            String str6 = newer.cachedPreviewImageUrl;
            if (str6 == null) {
                str6 = previousInfo.cachedPreviewImageUrl;
            }
            Integer num2 = newer.videoWidth;
            if (num2 == null) {
                num2 = previousInfo.videoWidth;
            }
            Integer num3 = newer.videoHeight;
            if (num3 == null) {
                num3 = previousInfo.videoHeight;
            }
            String str7 = newer.videoCodecLabel;
            if (str7 == null) {
                str7 = previousInfo.videoCodecLabel;
            }
            String str8 = newer.audioCodecLabel;
            if (str8 == null) {
                str8 = previousInfo.audioCodecLabel;
            }
            String str9 = newer.dynamicRange;
            if (str9 == null) {
                str9 = previousInfo.dynamicRange;
            }
            previousInfo = new ChannelOverride(str5, str6, num2, num3, str7, str8, str9, newer.updatedAtEpochMs);
        }
        return ChannelModel.copy(channelModel, null, str, str2, str3, str4, null, container_type, num, arrayList, previousInfo, 138783);
    }

    /**
     * Builds the group tab list: "__all" first, then each name trimmed with blank names replaced
     * by "Ungrouped", duplicates removed by ListUtils.distinct. Example: " News " becomes "News"
     * and "" becomes "Ungrouped".
     */
    public static final ArrayList normalizeGroups(List list) {
        List listListOf = Executors.listOf("__all");
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String strTrim = StringsKt.trim((String) it.next()).toString();
            if (StringsKt.isBlank(strTrim)) {
                strTrim = "Ungrouped";
            }
            arrayList.add(strTrim);
        }
        return ListUtils.plus(listListOf, ListUtils.distinct(arrayList));
    }

    /**
     * Tab order as listed: search, channels, favorites, sources, settings.
     */
    public static final List defaultTabs() {
        return ListExt.listOf(new PanelTab[]{PanelTab.SEARCH, PanelTab.CHANNELS, PanelTab.FAVORITES, PanelTab.SOURCES, PanelTab.SETTINGS});
    }

    /**
     * Subclasses decide how a query string narrows the given items.
     */
    public abstract List filterChannels(String query, List items);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, including a checked one, leaves
        // without being wrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t) so the compiler accepts the control flow.
        throw (T) thrown;
    }
}
