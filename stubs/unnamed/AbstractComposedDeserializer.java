// Stand-in for Kotlin's string-template helper that puts a prefix before a number, as the renamed build calls it.
package unnamed;

public final class AbstractComposedDeserializer {
    private AbstractComposedDeserializer() {
    }

    /** prefix followed by value, e.g. concat(-1, "byteCount < 0: ") gives "byteCount < 0: -1". */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
