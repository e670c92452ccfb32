// Stand-in for kotlinx.coroutines' ClosedReceiveChannelException (final there, so not extended), as the renamed build calls it.
package unnamed;

import java.util.NoSuchElementException;

public final class ClosedReceiveException extends NoSuchElementException {
    public ClosedReceiveException(String message) {
        super(message);
    }
}
