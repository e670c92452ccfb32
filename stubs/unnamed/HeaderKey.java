// Stand-in for the companion of OkHttp's Headers, as the renamed build reads it.
package unnamed;

public final class HeaderKey {
    public static final HeaderKey DEFAULT = new HeaderKey();

    public Headers of(String... namesAndValues) {
        Headers.Builder builder = new Headers.Builder();
        // Drops an unpaired last name; OkHttp throws.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            builder.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        return builder.build();
    }
}
