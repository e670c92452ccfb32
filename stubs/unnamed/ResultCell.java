// Stand-in for kotlinx.coroutines' CompletableDeferred, as the renamed build calls it.
package unnamed;

public interface ResultCell {
    void initParent(Object parent);

    /** An Incomplete while no value has arrived; the completed value or failure after. */
    Object state();

    Object completedValue();

    boolean complete(Object value);

    boolean completeExceptionally(Throwable cause);

    /** Suspends the caller until the cell completes; returns its value or the suspended marker. */
    Object await(Continuation continuation);
}
