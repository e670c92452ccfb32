// Stand-in for a renamed library helper class (androidx.sqlite's execSQL/throwSQLiteException, Kotlin's range coercions, kotlinx's resumeCancellable, OkHttp's header and media-type helpers, among others), as the renamed build calls it.
package unnamed;

import android.database.SQLException;

public final class DebugLog {
    private DebugLog() {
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
}
