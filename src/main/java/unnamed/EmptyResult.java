/*
 * A comparison result that is already decided. Every compare method ignores its arguments and
 * returns this same object, so later steps in a chain do no comparing, and getSign yields the
 * stored sign.
 */
package unnamed;

import java.util.Comparator;

public final class EmptyResult extends ComparisonResult {
    public final int sign;

    public EmptyResult(int sign) {
        this.sign = sign;
    }

    @Override
    public final ComparisonResult compareInts(int left, int right) {
        return this;
    }

    @Override
    public final ComparisonResult compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final ComparisonResult compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final ComparisonResult compareBooleansDescending(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int getSign() {
        return this.sign;
    }
}
