// Stand-in for Guava's Predicate, as the renamed build calls it in Sets.filter.
package unnamed;

public interface ElementPredicate {
    boolean apply(Object input);
}
