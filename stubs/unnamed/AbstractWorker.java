// Stand-in for the base class whose clearBuffers BufferClearingWorker overrides, as the renamed build
// calls it: a view model (ResultSink) whose onCleared is clearBuffers.
package unnamed;

public abstract class AbstractWorker extends ResultSink {
    public abstract void clearBuffers();

    @Override
    protected void onCleared() {
        clearBuffers();
    }
}
