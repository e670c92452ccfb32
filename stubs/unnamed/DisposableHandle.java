// Stand-in for kotlinx.coroutines' DisposableHandle, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface DisposableHandle extends kotlinx.coroutines.DisposableHandle {
    /** The renamed handle for a real one. */
    static DisposableHandle of(kotlinx.coroutines.DisposableHandle handle) {
        return handle instanceof DisposableHandle ? (DisposableHandle) handle : handle::dispose;
    }
}
