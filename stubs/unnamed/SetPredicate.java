// Stand-in for a Kotlin lambda that the renamed build made a class: tests membership in a set.
package unnamed;

import java.util.Set;

public final class SetPredicate implements ActionCallback {
    public final int kind;
    public final Set set;

    public SetPredicate(int kind, Set set) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public Object invoke(Object item) {
        return Boolean.valueOf(set.contains(item));
    }
}
