// Stand-in for kotlinx.coroutines' Dispatchers.Default, as the renamed build calls it: it hands the work on to the real one.
package unnamed;

public final class DispatcherHandle extends TaskDispatcher {
    public static final DispatcherHandle INSTANCE = new DispatcherHandle();

    public DispatcherHandle() {
        super(kotlinx.coroutines.Dispatchers.getDefault());
    }
}
