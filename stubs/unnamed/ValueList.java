// Stand-in for Kotlin's kotlin.Pair, under another name the renamed build gives it.
package unnamed;

public final class ValueList extends Pair {
    public ValueList(Object first, Object second) {
        super(first, second);
    }
}
