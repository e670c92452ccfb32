// Stand-in for two folded-together pieces the renamed build calls by this name: Media3's
// RendererCapabilities flag helpers, and Kotlin data classes' outlined hashCode/toString steps.
package unnamed;

import java.util.Map;

public final class RendererCapabilities {
    public static final int FORMAT_SUPPORT_MASK = 0b111;
    public static final int FORMAT_HANDLED = 4;
    public static final int FORMAT_EXCEEDS_CAPABILITIES = 3;
    public static final int DECODER_SUPPORT_PRIMARY = 0b10000000;

    private RendererCapabilities() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport | DECODER_SUPPORT_PRIMARY;
    }

    public static boolean isSupportedFormat(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & FORMAT_SUPPORT_MASK;
        return support == FORMAT_HANDLED || (allowExceedsCapabilities && support == FORMAT_EXCEEDS_CAPABILITIES);
    }

    /** (accumulated + value's hash) * multiplier, a null value hashing to 0. */
    public static int hash(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addListHash(int accumulated, int multiplier, Object list) {
        return hash(accumulated, multiplier, list);
    }

    public static int hashMap(Map map, int accumulated, int multiplier) {
        return hash(accumulated, multiplier, map);
    }

    public static int addMapHash(Map map, int accumulated, int multiplier) {
        return hash(accumulated, multiplier, map);
    }

    public static StringBuilder newBuilder(String start, Object value, String label, Object value2, String label2) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value).append(label).append(value2).append(label2);
        return builder;
    }

    public static StringBuilder startBuilder(String start, Object value, String label, Object value2, String label2) {
        return newBuilder(start, value, label, value2, label2);
    }

    public static void appendAll(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }

    public static void appendPair(StringBuilder builder, Object value, String label, Object value2, String label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }

    public static void appendFields(StringBuilder builder, Object value, Object label, Object value2, Object label2) {
        builder.append(value).append(label).append(value2).append(label2);
    }
}
