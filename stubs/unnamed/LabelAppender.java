// Stand-in for a Kotlin data class's outlined toString step, as the renamed build calls it.
package unnamed;

public final class LabelAppender {
    private LabelAppender() {
    }

    public static void appendLabeled(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }
}
