// Stand-in for Okio's Source, as the renamed build calls it (byteCount before the sink).
package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {
    String DIRECTORY_SEPARATOR = java.io.File.separator;

    /** Reads at most byteCount bytes into sink; -1 at the end of the data. */
    long read(long byteCount, Buffer2 sink);

    Timeout timeout();

    @Override
    void close();
}
