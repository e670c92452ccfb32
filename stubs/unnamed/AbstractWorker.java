// Stand-in for the base class whose clearBuffers BufferClearingWorker overrides, as the renamed build calls it.
package unnamed;

public abstract class AbstractWorker {
    public abstract void clearBuffers();
}
