/*
 * Output stream that discards everything written. The array writes still throw on a null array,
 * and the ranged write checks offset and length against the array.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        Assertions3.checkBounds(offset, length + offset, bytes.length);
    }

    @Override
    public final void write(int value) {
    }

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }
}
