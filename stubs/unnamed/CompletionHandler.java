// Stand-in for kotlinx.coroutines' CompletionHandler, as the renamed build calls it.
package unnamed;

public interface CompletionHandler extends kotlin.jvm.functions.Function1 {
    void invoke(Throwable cause);

    @Override
    default Object invoke(Object cause) {
        invoke((Throwable) cause);
        return kotlin.Unit.INSTANCE;
    }
}
