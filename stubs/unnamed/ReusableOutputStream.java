// Stand-in for Media3's ReusableBufferedOutputStream, as the renamed build calls it: a buffered
// stream that, once closed, can be pointed at a new output and reused with the same buffer.
package unnamed;

import androidx.media3.common.util.Assertions;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableOutputStream extends BufferedOutputStream {
    private boolean closed;

    public ReusableOutputStream(OutputStream out) {
        super(out);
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
        } else if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
        } else if (thrown != null) {
            // Any other Throwable, such as an Error, is wrapped in a RuntimeException here,
            // whereas Media3 rethrows it unchanged.
            throw new RuntimeException(thrown);
        }
    }

    /** Only a closed stream may be reset; the buffered count starts again at zero. */
    public void reset(OutputStream out) {
        Assertions.checkState(closed);
        this.out = out;
        count = 0;
        closed = false;
    }
}
