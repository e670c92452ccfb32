// Stand-in for Guava's AbstractMultimap, under the name the renamed build gives the base of its
// immutable multimaps.
package unnamed;

public abstract class AbstractBase extends AbstractMultimap {
    public AbstractBase(int unused) {
        super(unused);
    }
}
