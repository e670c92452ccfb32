// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler under its short name: M handles an
// uncaught exception of a coroutine.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface yu extends kotlinx.coroutines.CoroutineExceptionHandler {
    void M(Throwable error);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        M(exception);
    }
}
