// Stand-in for Coil's ExifInterfaceInputStream: ExifInterface sizes its reads by available(), which
// a network or peeked stream reports as 0, so this reports a large count until the stream ends.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ExifStream extends InputStream {
    public final InputStream delegate;
    public int availableBytes = 1073741824;

    public ExifStream(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        int b = delegate.read();
        if (b == -1) {
            availableBytes = 0;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = delegate.read(b, off, len);
        if (n == -1) {
            availableBytes = 0;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
