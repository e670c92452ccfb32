// Stand-in for Okio's BufferedSource: a Source read through a buffer, as the renamed build calls it.
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class BufferedSource implements Source {
    public final Source source;
    public final Buffer2 buffer;
    public boolean closed;

    public BufferedSource(Source source) {
        this.source = source;
        this.buffer = new Buffer2();
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        checkOpen();
        if (buffer.size == 0L) {
            long read = source.read(Segment.SIZE, buffer);
            if (read == -1L) {
                return -1L;
            }
        }
        return buffer.read(Math.min(byteCount, buffer.size), sink);
    }

    public boolean exhausted() {
        checkOpen();
        return buffer.exhausted() && source.read(Segment.SIZE, buffer) == -1L;
    }

    /** True once at least byteCount bytes are buffered; false if the source ends first. */
    public boolean request(long byteCount) {
        checkOpen();
        while (buffer.size < byteCount) {
            if (source.read(Segment.SIZE, buffer) == -1L) {
                return false;
            }
        }
        return true;
    }

    public void require(long byteCount) {
        if (!request(byteCount)) {
            throw Buffer2.sneaky(new EOFException());
        }
    }

    public byte readByte() {
        require(1L);
        return buffer.readByte();
    }

    public int readInt() {
        require(4L);
        return buffer.readInt();
    }

    public byte[] readByteArray() {
        buffer.writeAll(source);
        return buffer.readByteArray();
    }

    public byte[] readByteArray(long byteCount) {
        require(byteCount);
        return buffer.readByteArray(byteCount);
    }

    public String readString(Charset charset) {
        buffer.writeAll(source);
        return buffer.readString(buffer.size, charset);
    }

    public String readUtf8() {
        return readString(StandardCharsets.UTF_8);
    }

    /** The next line without its "\n" or "\r\n"; the rest at the end of data; null when none is left. */
    public String readUtf8Line() {
        long newline = indexOf((byte) '\n');
        if (newline == -1L) {
            return buffer.size != 0L ? buffer.readUtf8(buffer.size) : null;
        }
        return buffer.readUtf8LineAt(newline);
    }

    /** Like readUtf8Line, but a missing line end is an EOFException. */
    public String readUtf8LineStrict() {
        long newline = indexOf((byte) '\n');
        if (newline == -1L) {
            throw Buffer2.sneaky(new EOFException("\\n not found: size=" + buffer.size));
        }
        return buffer.readUtf8LineAt(newline);
    }

    public long indexOf(byte b) {
        checkOpen();
        long fromIndex = 0L;
        while (true) {
            long result = buffer.indexOf(b, fromIndex);
            if (result != -1L) {
                return result;
            }
            fromIndex = buffer.size;
            if (source.read(Segment.SIZE, buffer) == -1L) {
                return -1L;
            }
        }
    }

    public long readHexadecimalUnsignedLong() {
        require(1L);
        int pos = 0;
        while (request(pos + 1)) {
            byte b = buffer.getByte(pos);
            if ((b < '0' || b > '9') && (b < 'a' || b > 'f') && (b < 'A' || b > 'F')) {
                if (pos == 0) {
                    throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x" + Integer.toHexString(b & 0xff));
                }
                break;
            }
            pos++;
        }
        return buffer.readHexadecimalUnsignedLong();
    }

    public void skip(long byteCount) {
        checkOpen();
        while (byteCount > 0L) {
            if (buffer.size == 0L && source.read(Segment.SIZE, buffer) == -1L) {
                throw Buffer2.sneaky(new EOFException());
            }
            long toSkip = Math.min(byteCount, buffer.size);
            buffer.skip(toSkip);
            byteCount -= toSkip;
        }
    }

    /** The remaining bytes as an InputStream; closing it closes this source. */
    public InputStream inputStream() {
        // On a closed source this stream throws IllegalStateException from checkOpen; the stream
        // of Okio's RealBufferedSource throws IOException("closed") from read and available
        // instead.
        return new InputStream() {
            @Override
            public int read() {
                checkOpen();
                if (buffer.size == 0L && source.read(Segment.SIZE, buffer) == -1L) {
                    return -1;
                }
                return buffer.readByte() & 0xff;
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) {
                checkOpen();
                Buffer2.checkOffsetAndCount(data.length, offset, byteCount);
                if (buffer.size == 0L && source.read(Segment.SIZE, buffer) == -1L) {
                    return -1;
                }
                return buffer.read(data, offset, byteCount);
            }

            @Override
            public int available() {
                checkOpen();
                return (int) Math.min(buffer.size, Integer.MAX_VALUE);
            }

            @Override
            public void close() {
                BufferedSource.this.close();
            }
        };
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        source.close();
        buffer.clear();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
    }

    @Override
    public String toString() {
        return "buffer(" + source + ")";
    }
}
