// Stand-in for kotlin's LazyKt (lazyOf), as the renamed build calls it; it hands on to kotlin.LazyKt.
package unnamed;

public final class Lazies {
    private Lazies() {
    }

    /** A lazy value that is already initialized to value. */
    public static LazyValue lazyOf(Object value) {
        kotlin.Lazy lazy = kotlin.LazyKt.lazyOf(value);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
