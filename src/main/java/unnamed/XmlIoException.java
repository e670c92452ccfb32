/*
 * An IOException subclass offering the three standard constructor forms: no detail, a message, or
 * a wrapped cause.
 */
package unnamed;

import java.io.IOException;

public final class XmlIoException extends IOException {
    public XmlIoException() {
    }

    public XmlIoException(String message) {
        super(message);
    }

    public XmlIoException(Throwable cause) {
        super(cause);
    }
}
