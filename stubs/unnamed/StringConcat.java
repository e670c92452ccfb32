// Stand-in for the string concatenation helpers that the Kotlin compiler emits, as the renamed build calls them.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String indexedName(int index, String prefix) {
        return prefix + index;
    }
}
