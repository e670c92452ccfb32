/*
 * Declares a dispatcher that can open a stream or dispatch a releasable, each with a long
 * argument.
 */
package unnamed;

public interface TimedDispatcher {
    StreamHandle openStream(final long p0, final RunnableTask p1, final kotlin.coroutines.CoroutineContext p2);
    void dispatch(final long p0, final Releasable2 p1);
}
