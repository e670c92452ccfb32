// Stand-in for Kotlin's kotlin.sequences Sequence::iterator reference, as the renamed build calls it.
package unnamed;

public final class ToIteratorFunction implements ActionCallback {
    public static final ToIteratorFunction INSTANCE = new ToIteratorFunction();

    @Override
    public Object invoke(Object sequence) {
        return ((ElementSequence) sequence).iterator();
    }
}
