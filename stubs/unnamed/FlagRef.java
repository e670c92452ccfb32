// A flag that a block sets for its caller (Kotlin's Ref.BooleanRef, as the renamed build calls it); a
// non-zero initial value starts it set.
package unnamed;

public final class FlagRef {
    public boolean value;

    public FlagRef(int initial) {
        this.value = initial != 0;
    }
}
