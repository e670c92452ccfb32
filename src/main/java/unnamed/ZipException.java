/*
 * IOException subtype built from a message and a cause.
 */
package unnamed;

import java.io.IOException;

public final class ZipException extends IOException {
    public ZipException(String message, Throwable cause) {
        super(message, cause);
    }
}
