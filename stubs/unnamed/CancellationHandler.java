// Stand-in for kotlinx.coroutines' CancelHandler, as the renamed build calls it: told the cause when a
// cancellable continuation is cancelled.
package unnamed;

public interface CancellationHandler extends CancelDisposer, kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    void onError(Throwable cause);

    @Override
    default kotlin.Unit invoke(Object cause) {
        onError((Throwable) cause);
        return kotlin.Unit.INSTANCE;
    }
}
