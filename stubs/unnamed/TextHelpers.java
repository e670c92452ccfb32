// Stand-in for a Kotlin data class's outlined hashCode and toString steps, as the renamed build calls them.
package unnamed;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static int hashStep(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder startBuilder(String start, Object value, String label, Object value2, String label2) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value).append(label).append(value2).append(label2);
        return builder;
    }

    public static void appendPair(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }
}
