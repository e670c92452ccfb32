// Stand-in for small helpers the build folded into one class: Kotlin data classes'
// outlined hashCode/toString steps, and Media3's "build the format and hand it to the track".
package unnamed;

public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    public static int addHashCode(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder concatToBuilder(String start, Object value, String label, Object value2, String label2) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value).append(label).append(value2).append(label2);
        return builder;
    }

    public static void outputFormat(FormatBuilder builder, TrackOutput output) {
        output.format(builder.build());
    }
}
