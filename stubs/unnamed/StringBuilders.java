// Stand-in for the string concatenation helpers that the Kotlin compiler emits, as the renamed build calls them.
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
