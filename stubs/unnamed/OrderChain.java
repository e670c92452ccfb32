// Stand-in for Guava's ComparisonChain: ACTIVE while every comparison so far was equal, LESS or
// GREATER once one decided the order.
package unnamed;

import java.util.Comparator;

public abstract class OrderChain {
    public static final OrderChain ACTIVE = new ComparisonFactory();
    public static final OrderChain LESS = new EmptyResult(-1);
    public static final OrderChain GREATER = new EmptyResult(1);

    public static OrderChain start() {
        return ACTIVE;
    }

    public abstract OrderChain compareWith(Object first, Object second, Comparator comparator);

    public abstract OrderChain compareInts(int first, int second);

    public abstract OrderChain compareBooleans(boolean first, boolean second);

    public abstract OrderChain compareBooleansDescending(boolean first, boolean second);

    public abstract int getSign();
}
