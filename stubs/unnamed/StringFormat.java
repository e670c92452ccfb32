// Stand-in for the hashCode, toString and string helpers that the Kotlin compiler and standard
// library emit, as the renamed build calls them.
package unnamed;

import android.util.Log;
import java.util.Locale;

public final class StringFormat {
    private StringFormat() {
    }

    /** One step of a data-class hashCode: (hash + field's hash, 0 for null) * multiplier. */
    public static int hashStep(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object field) {
        return hashStep(hash, multiplier, field);
    }

    public static int addHash(int hash, int multiplier, Object field) {
        return hashStep(hash, multiplier, field);
    }

    public static int hashString(int hash, int multiplier, Object field) {
        return hashStep(hash, multiplier, field);
    }

    public static int hashWithString(int hash, int multiplier, Object field) {
        return hashStep(hash, multiplier, field);
    }

    public static int mixList(int hash, int multiplier, Object field) {
        return hashStep(hash, multiplier, field);
    }

    public static int mixMap(Object field, int hash, int multiplier) {
        return hashStep(hash, multiplier, field);
    }

    public static int enumHash(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static String toLowerCase(Locale locale, String s, Locale unused) {
        return s.toLowerCase(locale);
    }

    public static int[] intsOf(int... values) {
        return values;
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    public static String format(Object... parts) {
        return StringConcat.concat(parts);
    }

    /** format(5, "byteCount < 0: ") gives "byteCount < 0: 5". */
    public static String format(long value, String prefix) {
        return prefix + value;
    }

    public static String wrap(Object... parts) {
        return StringConcat.concat(parts);
    }

    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String tempName(Object seed, String prefix, String suffix) {
        return prefix + seed + suffix;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return StringBuilders.builderOf(parts);
    }

    public static String append(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndBuild(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static StringBuilder appendLabeledInts(StringBuilder sb, int first, String label, int second, String end) {
        return sb.append(first).append(label).append(second).append(end);
    }

    public static void warnWithValue(Object value, String message, String tag) {
        Log.w(tag, message + value);
    }

    public static void close(Object closeable) throws Exception {
        ((AutoCloseable) closeable).close();
    }

    /** ContentMetadata.getContentLength: the cached resource's length, or -1 when unknown. */
    public static long getContentLength(ContentMetadata metadata) {
        return metadata.getContentLength();
    }
}
