// Stand-in for kotlinx.coroutines' Dispatchers.Main, as the renamed build calls it: it hands the work on to the real one.
package unnamed;

public final class MainDispatcher extends TaskDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    public MainDispatcher() {
        super(kotlinx.coroutines.Dispatchers.getMain());
    }
}
