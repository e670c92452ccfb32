// Stand-in for kotlinx.coroutines' DisposeOnCompletion: disposes a handle once the job completes.
package unnamed;

public final class DisposeOnCancel implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.DisposableHandle handle;

    public DisposeOnCancel(kotlinx.coroutines.DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object cause) {
        handle.dispose();
        return kotlin.Unit.INSTANCE;
    }
}
