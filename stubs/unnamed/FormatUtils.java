// Stand-in for the string building the renamed build's SQL helpers do: the parts joined in a builder.
package unnamed;

public final class FormatUtils {
    private FormatUtils() {
    }

    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
