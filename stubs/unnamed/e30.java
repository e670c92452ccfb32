// Stand-in for kotlinx.coroutines' Dispatchers, under the short name the renamed build gives it (a = Default).
package unnamed;

public final class e30 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private e30() {
    }
}
