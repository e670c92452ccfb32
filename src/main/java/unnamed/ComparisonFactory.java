package unnamed;

import java.util.Comparator;

/**
 * The still-undecided state of a comparison chain, with sign 0. Each compare call turns its
 * outcome into the next chain state through fromSign.
 */
public final class ComparisonFactory extends OrderChain {
    @Override
    public final int getSign() {
        return 0;
    }

    @Override
    public final OrderChain compareWith(Object first, Object second, Comparator comparator) {
        return fromSign(comparator.compare(first, second));
    }

    @Override
    public final OrderChain compareInts(int i, int i2) {
        return fromSign(Integer.compare(i, i2));
    }

    @Override
    public final OrderChain compareBooleans(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z, z2));
    }

    /**
     * The arguments are swapped so true orders first: (true, false) gives Boolean.compare(false,
     * true) = -1, hence LESS.
     */
    @Override
    public final OrderChain compareBooleansDescending(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z2, z));
    }

    /**
     * A negative value maps to LESS and a positive one to GREATER, while zero keeps the chain
     * ACTIVE for the next comparison.
     */
    public static OrderChain fromSign(int i) {
        if (i < 0) {
            return OrderChain.LESS;
        }
        if (i > 0) {
            return OrderChain.GREATER;
        }
        return OrderChain.ACTIVE;
    }
}
