// Stand-in for kotlinx.coroutines' Dispatchers.Default, as the renamed build calls it: it hands the work on to the real one.
package unnamed;

public final class AppDispatcher extends TaskDispatcher {
    public static final AppDispatcher INSTANCE = new AppDispatcher();

    public AppDispatcher() {
        super(kotlinx.coroutines.Dispatchers.getDefault());
    }
}
