package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Drops every error passed to handleException, so none propagates.
 */
public final class SilentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        // Errors are ignored.
    }

    public SilentErrorHandler(CoroutineExceptionHandler.Key context) {
        super(context);
    }
}
