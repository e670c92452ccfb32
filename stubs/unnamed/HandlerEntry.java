// Stand-in for the per-job completion node of kotlinx.coroutines' awaitAll, as the renamed build calls
// it: handle is what its registration on the awaited job returned, set once registered.
package unnamed;

public class HandlerEntry {
    public DisposeHandle handle;
}
