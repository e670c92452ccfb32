// Stand-in for Media3's NalUnitTargetBuffer, as the renamed build calls it: collects the bytes of
// NAL units of one type (given at construction) from start code to start code. buffer and nalData
// are the same array; it starts with the 3-byte start code prefix.
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public final int targetType;
    public boolean isFilling;
    public boolean isCompleted;
    public byte[] nalData;
    public byte[] buffer;
    public int length;

    public NalBuffer(int targetType) {
        this(targetType, 128);
    }

    public NalBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        this.nalData = new byte[3 + initialCapacity];
        this.nalData[2] = 1;
        this.buffer = nalData;
    }

    public void reset() {
        isFilling = false;
        isCompleted = false;
    }

    /** A NAL unit of this type starts: collecting begins (after the start code prefix). */
    public void startNal(int type) {
        if (isFilling) {
            throw new IllegalStateException("already filling");
        }
        isFilling = type == targetType;
        if (isFilling) {
            length = 3;
            isCompleted = false;
        }
    }

    /** The build's name for startNal where the start code value is the unit type. */
    public void markStartCode(int startCodeValue) {
        startNal(startCodeValue);
    }

    public void append(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (nalData.length < length + readLength) {
            nalData = Arrays.copyOf(nalData, (length + readLength) * 2);
            buffer = nalData;
        }
        System.arraycopy(data, offset, nalData, length, readLength);
        length += readLength;
    }

    /**
     * The unit ends; discardPadding bytes already appended belong to the next start code and are
     * dropped. True when a unit of this type is now complete.
     */
    public boolean endNal(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        length -= discardPadding;
        isFilling = false;
        isCompleted = true;
        return true;
    }

    public boolean shouldFlush(int discardPadding) {
        return endNal(discardPadding);
    }
}
