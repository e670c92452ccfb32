// Stand-in for Kotlin's kotlin.Pair, under another name the renamed build gives it.
package unnamed;

public final class KeyedPair extends Pair {
    public KeyedPair(Object first, Object second) {
        super(first, second);
    }
}
