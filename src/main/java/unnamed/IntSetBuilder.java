/*
 * Collects ints into a SparseBooleanArray and hands them to a TrackGroupId once; after build, both
 * add and build fail the consumed check.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class IntSetBuilder {

    public Object bits;
    public boolean consumed;

    public IntSetBuilder() {
        this.bits = new SparseBooleanArray();
    }

    /**
     * Leaves bits null.
     */
    public IntSetBuilder(int i) {
    }

    public void add(int val) {
        Assertions3.checkState(!this.consumed);
        ((SparseBooleanArray) this.bits).append(val, true);
    }

    public TrackGroupId build() {
        Assertions3.checkState(!this.consumed);
        this.consumed = true;
        return new TrackGroupId((SparseBooleanArray) this.bits);
    }
}
