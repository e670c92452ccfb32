// Stand-in for kotlinx.coroutines' Dispatchers.IO, as the renamed build reaches it (the real dispatcher).
package unnamed;

public final class ThreadPools {
    public static final kotlinx.coroutines.CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();

    private ThreadPools() {
    }
}
