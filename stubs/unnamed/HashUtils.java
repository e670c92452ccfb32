// Stand-in for the hashCode helpers that the Kotlin compiler emits for data classes, as the renamed build calls them.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + field's hash, 0 for null) * multiplier. */
    public static int combineHash(int hash, int multiplier, Object field) {
        return StringFormat.hashStep(hash, multiplier, field);
    }

    public static int mixHash(int hash, int multiplier, Object field) {
        return StringFormat.hashStep(hash, multiplier, field);
    }

    public static int mixValue(Object field, int hash, int multiplier) {
        return StringFormat.hashStep(hash, multiplier, field);
    }
}
