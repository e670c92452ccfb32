/*
 * Receives stream data from an ExtractorInput after init sets a start and end position, and can be
 * reset to a new time.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

public interface StreamSink {
    boolean sampleData(ExtractorInput input, long bytesLeft)
            throws InterruptedIOException, SocketException, UnknownHostException, InputReadException,
            StreamParseException, SourceReadException;

    void init(int startPosition, long endPosition);

    void reset(long timeUs);
}
