// Adapter that lets Media3's served extractor helpers (BinarySearchSeeker and its timestamp seekers)
// read an ExtractorInput of the renamed build: it is the served androidx.media3.extractor.ExtractorInput.
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorInputBridge implements androidx.media3.extractor.ExtractorInput {
    public final ExtractorInput input;

    public ExtractorInputBridge(ExtractorInput input) {
        this.input = input;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return input.read(buffer, offset, length);
    }

    @Override
    public boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.readAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        input.readFully(buffer, offset, length);
    }

    @Override
    public int skip(int length) {
        return input.skip(length);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) {
        return input.skipFullyAllowingEnd(length, allowEndOfInput);
    }

    @Override
    public void skipFully(int length) {
        input.skipFully(length);
    }

    /** Peeks what is there of length bytes; -1 when the input has ended. */
    @Override
    public int peek(byte[] buffer, int offset, int length) throws IOException {
        // With an unknown length, a tail shorter than length throws EOFException here instead of
        // giving Media3's shorter count.
        long left = input.getLength() == -1 ? length : input.getLength() - input.getPeekPosition();
        int count = (int) Math.min(length, left);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        return input.peekFullyAllowingEnd(buffer, offset, count, true) ? count : -1;
    }

    @Override
    public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.peekFullyAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        input.peekFully(buffer, offset, length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        long inputLength = input.getLength();
        if (inputLength != -1 && input.getPeekPosition() + length > inputLength) {
            if (allowEndOfInput) {
                return false;
            }
            throw new EOFException();
        }
        // With an unknown length, reaching the end throws EOFException here even when
        // allowEndOfInput is set, where Media3 returns false.
        input.advancePeekPosition(length);
        return true;
    }

    @Override
    public void advancePeekPosition(int length) {
        input.advancePeekPosition(length);
    }

    @Override
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }

    @Override
    public long getPeekPosition() {
        return input.getPeekPosition();
    }

    @Override
    public long getPosition() {
        return input.getPosition();
    }

    @Override
    public long getLength() {
        return input.getLength();
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // Only throws; DefaultExtractorInput first takes position as its new position.
        throw e;
    }
}
