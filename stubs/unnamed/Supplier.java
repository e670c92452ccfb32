// Stand-in for Guava's Supplier, as the renamed build calls it.
package unnamed;

public interface Supplier {
    /**
     * Takes no type parameter, unlike Guava's Supplier<T>, so get returns Object.
     */
    Object get();
}
