// Stand-in for kotlinx.coroutines' TimeoutCancellationException, as the renamed build calls it.
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public final transient Object coroutine;

    public TimeoutCancellationException(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
