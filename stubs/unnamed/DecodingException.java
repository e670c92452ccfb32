// Stand-in for Guava's BaseEncoding.DecodingException: the text is not of the encoding.
package unnamed;

import java.io.IOException;

public final class DecodingException extends IOException {
    public DecodingException(String message) {
        super(message);
    }
}
