/*
 * Closeable, flushable sink that takes a byte count from a buffer and exposes a timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void write(long byteCount, Buffer2 source);

    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();
}
