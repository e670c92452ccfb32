/*
 * Adapts a buffered source to InputStream. Reads take bytes from the source's buffer and refill it
 * from the underlying source in 8192-byte requests, but only when the buffer is empty. Closing
 * closes the source.
 */
package unnamed;

import java.io.InputStream;

public final class SourceInputStream extends InputStream {

    public final RealBufferedSource source;

    public SourceInputStream(RealBufferedSource realBufferedSource) {
        super();
        source = realBufferedSource;
    }

    @Override
    public int available() {
        if (source.closed) {
            Errors.fail("closed");
            return 0;
        }
        // The long buffer size is clamped to int, so 3000000000 buffered bytes report
        // Integer.MAX_VALUE.
        return (int) Math.min(source.buffer.size, Integer.MAX_VALUE);
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int read() {
        if (source.closed) {
            Errors.fail("closed");
            return 0;
        }
        RealBufferedSource bufferedSource = source;
        Buffer2 buffer = bufferedSource.buffer;
        // The buffer is refilled only when empty. A -1 from the underlying read means end of
        // stream.
        if (buffer.size == 0 &&
                bufferedSource.source.read(8192L, buffer) == -1L) {
            return -1;
        }
        // Masking maps the byte to 0..255, so 0xFF returns 255 rather than -1, which callers would
        // take as end of stream.
        return buffer.readByte() & 0xff;
    }

    @Override
    public int read(byte[] bytes, int offset, int byteCount) {
        int readFrom;
        if (source.closed) {
            Errors.fail("closed");
            return 0;
        }
        Assertions3.checkOffsetAndCount(bytes.length, offset, byteCount);
        RealBufferedSource bufferedSource = source;
        Buffer2 buffer = bufferedSource.buffer;
        if (buffer.size == 0 &&
                bufferedSource.source.read(8192L, buffer) == -1L) {
            readFrom = -1;
        } else {
            // Returns only what is buffered, possibly fewer than byteCount, without a second
            // refill.
            readFrom = buffer.read(bytes, offset, byteCount);
        }
        return readFrom;
    }

    @Override
    public String toString() {
        return source + ".inputStream()";
    }

}
