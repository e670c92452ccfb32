// Stand-in for Media3's DataSourceException, as the renamed build's stream sinks throw it: reading
// the upstream source failed.
package unnamed;

import java.io.IOException;

public class SourceReadException extends IOException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public SourceReadException(Throwable cause) {
        super(cause);
    }
}
