// Stand-in for Media3's DecoderInputBuffer, as the renamed build calls it: one sample's bytes,
// time and C.BUFFER_FLAG_* flags. The replacement mode says whether data may be replaced when it is
// too small (0 no, 1 normal, 2 direct); padding is added to every allocation.
package unnamed;

import java.nio.ByteBuffer;

/**
 * Media3's buffer also carries a CryptoInfo for encrypted samples. This stub has none, so
 * isEncrypted here only reads the flag.
 */
public class DecoderInput {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    public static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;

    public final int bufferReplacementMode;
    public final int paddingSize;
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public long timeUs;
    public Format2 format;
    public boolean waitingForKeys;
    public int flags;

    public DecoderInput(int bufferReplacementMode) {
        this(bufferReplacementMode, 0);
    }

    public DecoderInput(int bufferReplacementMode, int paddingSize) {
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = paddingSize;
    }

    /** Makes room for length more bytes, keeping what was written. */
    public void ensureSpaceForWrite(int length) {
        length += paddingSize;
        ByteBuffer current = data;
        if (current == null) {
            data = createReplacementByteBuffer(length);
            return;
        }
        int capacity = current.capacity();
        int position = current.position();
        int required = position + length;
        if (capacity >= required) {
            return;
        }
        ByteBuffer replacement = createReplacementByteBuffer(required);
        replacement.order(current.order());
        if (position > 0) {
            current.flip();
            replacement.put(current);
        }
        data = replacement;
    }

    public void ensureSpace(int length) {
        ensureSpaceForWrite(length);
    }

    public void resetSupplementalData(int length) {
        if (supplementalData == null || supplementalData.capacity() < length) {
            supplementalData = ByteBuffer.allocate(length);
        } else {
            supplementalData.clear();
        }
    }

    public ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
        if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_NORMAL) {
            return ByteBuffer.allocate(requiredCapacity);
        } else if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DIRECT) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        int currentCapacity = data == null ? 0 : data.capacity();
        throw new IllegalStateException("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
    }

    public final void flip() {
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
        waitingForKeys = false;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final void clearFlag(int flag) {
        flags &= ~flag;
    }

    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** C.BUFFER_FLAG_END_OF_STREAM (4). */
    public final boolean isEndOfStream() {
        return getFlag(4);
    }

    /** C.BUFFER_FLAG_KEY_FRAME (1). */
    public final boolean isKeyFrame() {
        return getFlag(1);
    }

    /** C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA (1 << 28). */
    public final boolean hasSupplementalData() {
        return getFlag(1 << 28);
    }

    /** C.BUFFER_FLAG_ENCRYPTED (1 << 30). */
    public final boolean isEncrypted() {
        return getFlag(1 << 30);
    }
}
