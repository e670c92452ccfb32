// Stand-in for the hashCode helpers that the Kotlin compiler emits for data classes, as the renamed build calls them.
package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    public static int hashList(int hash, int multiplier, Object field) {
        return StringFormat.hashStep(hash, multiplier, field);
    }

    public static int hashMap(Object field, int hash, int multiplier) {
        return StringFormat.hashStep(hash, multiplier, field);
    }
}
