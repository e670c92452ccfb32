// Stand-in for Media3's H262Reader.CsdBuffer: collects an MPEG-2 sequence header and its sequence
// extension (extraOffset is where the extension starts), start code prefixes included. The caller
// gives buffer its first array; append grows it.
package unnamed;

import java.util.Arrays;

public final class SequenceHeaderBuffer {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean started;
    public int length;
    public int extraOffset;
    public byte[] buffer;

    public void append(byte[] data, int offset, int limit) {
        if (!started) {
            return;
        }
        int readLength = limit - offset;
        if (buffer.length < length + readLength) {
            buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
        }
        System.arraycopy(data, offset, buffer, length, readLength);
        length += readLength;
    }
}
