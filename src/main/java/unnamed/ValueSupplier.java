/*
 * Implementers write only get; Kotlin-style callers can use invoke, which always delegates to it.
 */
package unnamed;

/** Gives a value when asked (a Guava-style supplier); invoke is the same call under the Kotlin name. */
public interface ValueSupplier {
    Object get();

    default Object invoke() {
        return get();
    }
}
