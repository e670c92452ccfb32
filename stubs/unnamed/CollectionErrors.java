// Stand-in for Kotlin's kotlin.collections helpers (CollectionsKt), as the renamed build calls them.
package unnamed;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
