// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.Key under its short name: the key of an
// exception handler in a coroutine context.
package unnamed;

public final class uu implements kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.CoroutineExceptionHandler> {
    public static final uu KEY = new uu();
}
