// Stand-in for Guava's Predicates.AndPredicate, as the renamed build calls it.
package unnamed;

import java.util.List;

/**
 * Equality here is by identity, unlike Guava's AndPredicate, which compares the component lists.
 */
public final class AllPredicate implements ElementPredicate {
    public final List<? extends ElementPredicate> components;

    public AllPredicate(List<? extends ElementPredicate> components) {
        this.components = components;
    }

    @Override
    public boolean apply(Object input) {
        for (ElementPredicate p : components) {
            if (!p.apply(input)) {
                return false;
            }
        }
        return true;
    }
}
