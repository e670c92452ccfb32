/*
 * Orders two objects by casting both to Comparable and calling compareTo, either as given or with
 * the operands swapped, as the kind field selects. reversed() switches between the two shared
 * instances rather than wrapping this comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * NATURAL and REVERSE are shared instances. The chaining methods use
 * Comparator's defaults.
 */
public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE = new NaturalOrderComparator(1);

    // 0 compares in natural order, any other value in reverse order
    public final int kind;

    public NaturalOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Comparable comparable = (Comparable) o;
                    Comparable comparable1 = (Comparable) o1;
                    // The bare getClass calls are null checks that throw NullPointerException
                    // before compareTo runs, so null operands are never ordered; an operand that
                    // is not Comparable fails earlier, at the cast, with ClassCastException.
                    comparable.getClass();
                    comparable1.getClass();
                    return comparable.compareTo(comparable1);
                }
            default:
                {
                    Comparable comparable = (Comparable) o;
                    Comparable comparable1 = (Comparable) o1;
                    comparable.getClass();
                    comparable1.getClass();
                    // Swapping the receiver gives reverse order: for 1 and 2, Integer
                    // 2.compareTo(1) is positive, so 1 sorts after 2.
                    return comparable1.compareTo(comparable);
                }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (kind) {
            case 0:
                // Kind 0 maps to REVERSE and every other kind maps to NATURAL, so reversing
                // NATURAL twice gives back NATURAL itself.
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        int kind = this.kind;
        // The chained comparator applies this order first and consults the given comparator only
        // when compare here returns 0.
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        int kind = this.kind;
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        int kind = this.kind;
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        int kind = this.kind;
        return Comparator.super.thenComparingLong(function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        int kind = this.kind;
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        int kind = this.kind;
        return Comparator.super.thenComparing(function, comparator);
    }
}
