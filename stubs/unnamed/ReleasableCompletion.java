// Stand-in for kotlinx.coroutines' DispatchedContinuation as a frame sees it when it releases its
// intercepted continuation.
package unnamed;

public interface ReleasableCompletion {
    void release();

    Releasable2 getPending();
}
