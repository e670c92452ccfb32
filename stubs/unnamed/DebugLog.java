// Stand-in for a renamed library helper class (androidx.sqlite's execSQL/throwSQLiteException, Kotlin's range coercions, kotlinx's resumeCancellable, OkHttp's header and media-type helpers, among others), as the renamed build calls it.
package unnamed;

import android.database.SQLException;

public final class DebugLog {
    private DebugLog() {
    }

    /** Guava's checkEntryNotNull: a map entry may have neither a null key nor a null value. */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Runs one statement that returns no rows, closing it afterwards. */
    public static void execSql(SQLiteConnection connection, String sql) {
        SqliteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    public static void throwSqlException(int errorCode, String message) {
        StringBuilder sb = new StringBuilder("Error code: ").append(errorCode);
        if (message != null) {
            sb.append(", message: ").append(message);
        }
        throw new SQLException(sb.toString());
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return clamp(value, min, max);
    }

    public static int clampMax(int value, int max) {
        return Math.min(value, max);
    }

    /** The dispatched continuation already runs on its context's dispatcher, so resuming it is enough. */
    public static void resumeCancellable(kotlin.coroutines.Continuation continuation, Object value) {
        continuation.resumeWith(value);
    }

    /** One "name: value" line per header, as the headers print themselves. */
    public static String describeHeaders(Object headers) {
        return String.valueOf(headers);
    }

    public static MediaType parseMediaType(String value) {
        return MediaType.get(value);
    }

    /** Kotlin's start until end: first is start, last is end - 1, empty when end <= start. */
    public static IndexSpan rangeUntil(int start, int end) {
        return new IndexSpan(start, end - 1);
    }

    public static IndexSpan indexRange(int start, int end) {
        return rangeUntil(start, end);
    }

    /** A source's display key: "name (url)", or whichever of the two is not blank. */
    public static String joinKey(String name, String url) {
        String n = name == null ? "" : name.trim();
        String u = url == null ? "" : url.trim();
        return u.isEmpty() ? n : n.isEmpty() ? u : n + " (" + u + ")";
    }

    /** A source's custom headers: a LinkedHashMap, or a ResultFailure naming the first bad line. */
    public static java.io.Serializable parseHeaders(String raw) {
        return HeaderParsing.parse(raw);
    }

    /** The raw header text an EpgInfo carries, parsed the same way. */
    public static java.io.Serializable toSerializable(Object raw) {
        return HeaderParsing.parse((String) raw);
    }

    /** The guide a source uses; see EpgInfo.resolve. */
    public static EpgInfo resolveEpg(PlaylistSource source, EpgConfig defaultConfig) {
        return EpgInfo.resolve(source, defaultConfig);
    }

    public static EpgInfo resolveEpgInfo(PlaylistSource source, EpgConfig defaultConfig) {
        return EpgInfo.resolve(source, defaultConfig);
    }

    /**
     * The preview card's content for a channel: name, logo and programme titles from the playlist,
     * and the programme airing now and the one after it from the channel's guide.
     */
    public static ChannelOverlayContent buildOverlay(PlaylistChannel channel) {
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        GuideProgramme current = null;
        GuideProgramme next = null;
        for (Object item : channel.programmes) {
            if (!(item instanceof GuideProgramme)) {
                continue;
            }
            GuideProgramme programme = (GuideProgramme) item;
            if (!programme.startAt.isAfter(now) && programme.stopAt.isAfter(now)) {
                current = programme;
            } else if (programme.startAt.isAfter(now) && (next == null || programme.startAt.isBefore(next.startAt))) {
                next = programme;
            }
        }
        return new ChannelOverlayContent(channel.name, channel.logoUrl, channel.currentProgramTitle, channel.nextProgramTitle, current, next);
    }

    /**
     * The settings selection fitted to a new ui state: the nav row of the home item, the page and
     * action sheet from the ui state, row and option indices kept inside the new rows. A new page
     * starts at its first selectable row with the detail column focused, and slides in when the
     * settings are open; closed settings drop any open editor and go back to the nav column, so
     * they open again on the nav list at the home item.
     */
    public static Transition restoreState(SettingsState state, boolean open, SectionKind homeItem, SettingKey page,
            SourceActionSheetState sheet, KeyPress binding, java.util.List navItems, java.util.List rows) {
        int navIndex = -1;
        for (int i = 0; i < navItems.size(); i++) {
            if (((NavItem) navItems.get(i)).section == homeItem) {
                navIndex = i;
                break;
            }
        }
        if (navIndex < 0) {
            navIndex = clamp(state.navIndex, 0, Math.max(0, navItems.size() - 1));
        }
        boolean pageChanged = !java.util.Objects.equals(state.settingKey, page);
        PaneMode pane = !open ? PaneMode.NAV : pageChanged && page != null ? PaneMode.DETAIL : state.pane;
        int sectionIndex = nearestSelectableRow(pageChanged ? 0 : state.sectionIndex, rows);
        SettingsItem row = sectionIndex < rows.size() ? (SettingsItem) rows.get(sectionIndex) : null;
        int optionCount = row != null && row.options != null ? row.options.size() : 0;
        int itemIndex = optionCount == 0 ? 0 : Math.max(0, Math.min(pageChanged ? 0 : state.itemIndex, optionCount - 1));
        boolean editing = open && !pageChanged && state.editing;
        SettingsState restored = new SettingsState(pane, navIndex, sectionIndex, itemIndex, editing, editing ? state.inputText : null,
                page, sheet, binding);
        return new Transition(restored, null, null, open && pageChanged && page != null);
    }

    /** The 4-byte NAL unit start code, 00 00 00 01. */
    public static final byte[] EMPTY = {0, 0, 0, 1};

    /** NalUnitUtil.findNalUnit: the offset of the next 00 00 01 start code, or end (prefixFlags carry a cut code). */
    public static int findStartCode(byte[] data, int start, int end, boolean[] prefixFlags) {
        return androidx.media3.container.NalUnitUtil.findNalUnit(data, start, end, prefixFlags);
    }

    public static void clear(boolean[] prefixFlags) {
        androidx.media3.container.NalUnitUtil.clearPrefixFlags(prefixFlags);
    }

    /** NalUnitUtil.unescapeStream: drops emulation prevention bytes from data[0, length) in place; the new length. */
    public static int unescapedLength(int length, byte[] data) {
        return androidx.media3.container.NalUnitUtil.unescapeStream(data, length);
    }

    /** The H.265 SPS in data[offset, limit); the VPS (unused) may be null. */
    public static SpsData parseSps(byte[] data, int offset, int limit, Object vps) {
        return SpsData.parse(data, offset, limit);
    }

    /** AppCompatResources.getColorStateList: the colour state list resource, or null when it cannot be read. */
    public static android.content.res.ColorStateList loadColorStateList(android.content.Context context, int resId) {
        try {
            return context.getColorStateList(resId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** The sources as the settings list shows them: by name, ignoring case, then by id. */
    public static java.util.List sortedSources(java.util.List sources) {
        java.util.ArrayList sorted = new java.util.ArrayList(sources);
        java.util.Collections.sort(sorted, (a, b) -> {
            PlaylistSource x = (PlaylistSource) a;
            PlaylistSource y = (PlaylistSource) b;
            int byName = String.CASE_INSENSITIVE_ORDER.compare(x.name != null ? x.name : "", y.name != null ? y.name : "");
            return byName != 0 ? byName : x.id.compareTo(y.id);
        });
        return sorted;
    }

    /** The row index kept inside the rows and moved to the nearest selectable row, first down, then up. */
    private static int nearestSelectableRow(int index, java.util.List rows) {
        if (rows.isEmpty()) {
            return 0;
        }
        int start = Math.max(0, Math.min(index, rows.size() - 1));
        for (int i = start; i < rows.size(); i++) {
            if (((SettingsItem) rows.get(i)).isSelectable()) {
                return i;
            }
        }
        for (int i = start - 1; i >= 0; i--) {
            if (((SettingsItem) rows.get(i)).isSelectable()) {
                return i;
            }
        }
        return 0;
    }
}
