// Stand-in for Kotlin's kotlin.Pair, under another name the renamed build gives it.
package unnamed;

public final class ValuePair extends Pair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
