// Stand-in for Okio's BufferedSource as the renamed zip reader reads the extra fields of a zip entry:
// little-endian values (zip's byte order) from a stream, counting the bytes taken.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ZipDataInput {
    public final InputStream in;
    public long bytesRead;

    public ZipDataInput(InputStream in) {
        this.in = in;
    }

    public int readByte() {
        try {
            int b = in.read();
            if (b == -1) {
                throw new EOFException();
            }
            bytesRead++;
            return b;
        } catch (IOException e) {
            throw ExtractorInputImpl.sneaky(e);
        }
    }

    /** An unsigned little-endian 16-bit value. */
    public int readShortLe() {
        // Unsigned int here; Okio's readShortLe returns a signed short.
        return readByte() | readByte() << 8;
    }

    /** A little-endian 64-bit value, as zip stores it. */
    public long readLong() {
        // Little-endian here; Okio's readLong is big-endian.
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long) readByte() << (8 * i);
        }
        return value;
    }

    public void skip(long count) {
        for (long i = 0; i < count; i++) {
            readByte();
        }
    }
}
