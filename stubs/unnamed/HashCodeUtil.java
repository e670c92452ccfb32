// Stand-in for a Kotlin data class's outlined hashCode step, as the renamed build calls it.
package unnamed;

public final class HashCodeUtil {
    private HashCodeUtil() {
    }

    /** (accumulated + value's hash) * multiplier, a null value hashing to 0. */
    public static int combine(int accumulated, int multiplier, Object value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
