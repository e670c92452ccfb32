// Stand-in for Media3's ParserException, as the renamed build's stream sinks throw it: the stream's
// bytes do not parse as the expected format.
package unnamed;

import java.io.IOException;

public class StreamParseException extends IOException {
    public StreamParseException(String message) {
        super(message);
    }

    public StreamParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
