// Stand-in for the string concatenation helpers that the Kotlin compiler emits, as the renamed build calls them.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    public static String format(Object... parts) {
        return StringConcat.concat(parts);
    }
}
