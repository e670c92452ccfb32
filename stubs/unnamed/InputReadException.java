// Stand-in for java.io.EOFException as the renamed build's stream readers throw it: the input
// ended before the bytes asked for were read.
package unnamed;

import java.io.IOException;

/**
 * This extends IOException rather than EOFException, so catch (EOFException) misses it.
 */
public class InputReadException extends IOException {
    public InputReadException() {
    }

    public InputReadException(String message) {
        super(message);
    }
}
