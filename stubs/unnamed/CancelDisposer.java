// Stand-in for kotlinx.coroutines' awaitAll DisposeHandlersOnCancel as its completion nodes hold it:
// disposes the handlers registered on every awaited job.
package unnamed;

public interface CancelDisposer {
    void disposeAll();
}
