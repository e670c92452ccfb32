// Stand-in for Media3's ReusableBufferedOutputStream: a buffered stream that can be pointed at a
// new underlying stream, so one buffer serves every cache file a sink writes.
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ReusableBufferedOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        Throwable thrown = null;
        try {
            flush();
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            out.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        if (thrown instanceof IOException) {
            throw (IOException) thrown;
        }
        if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
        }
        // An Error from flush or close is wrapped in an IOException here, whereas Media3 rethrows
        // whatever was thrown unchanged.
        if (thrown != null) {
            throw new IOException(thrown);
        }
    }

    /** Points the stream at out; the previous stream must have been closed. */
    public void reset(OutputStream out) {
        Assertions3.checkState(closed);
        this.out = out;
        this.count = 0;
        this.closed = false;
    }
}
