// Stand-in for Guava's Predicate, as the renamed build calls it.
package unnamed;

public interface Predicate {
    boolean apply(Object input);
}
