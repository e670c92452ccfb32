// Stand-in for kotlinx.coroutines' DisposeOnCompletion: disposes a handle once the job completes.
package unnamed;

public final class DisposeOnCancel extends CompletionHandler {
    public final kotlinx.coroutines.DisposableHandle handle;

    public DisposeOnCancel(kotlinx.coroutines.DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        handle.dispose();
    }
}
