// Stand-in for Guava's ComparisonChain, as the renamed build calls it; INSTANCE is the start of a
// chain and hands on to Guava's.
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class ComparisonHelper {
    public static final ComparisonChain INSTANCE = ComparisonChain.start();

    private ComparisonHelper() {
    }
}
