// Stand-in for kotlinx.coroutines' Dispatchers, as the renamed build calls it.
package unnamed;

public final class DispatcherProvider {
    public static final AppDispatcher defaultDispatcher = AppDispatcher.INSTANCE;
    public static final DispatcherHandle dispatcher = DispatcherHandle.INSTANCE;
    public static final MainDispatcher main = MainDispatcher.INSTANCE;
    public static final kotlinx.coroutines.CoroutineDispatcher io = ThreadPools.io;
    /** What a context without an interceptor runs on. */
    public static final kotlinx.coroutines.CoroutineDispatcher fallbackDispatcher = kotlinx.coroutines.Dispatchers.getDefault();

    private DispatcherProvider() {
    }
}
