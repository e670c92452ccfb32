/*
 * Checked IOException subtype for network failures, with message, cause, and message-plus-cause
 * constructors.
 */
package unnamed;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException(String str) {
        super(str);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
