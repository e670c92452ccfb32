// Stand-in for Media3's ForwardingExtractorInput: an ExtractorInput that hands every call on to the
// input it wraps.
package unnamed;

import java.io.IOException;

public class ForwardingTrack implements ExtractorInput {
    public final ExtractorInput input;

    public ForwardingTrack(ExtractorInput input) {
        this.input = input;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return input.read(buffer, offset, length);
    }

    @Override
    public boolean readAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.readAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        input.readFully(buffer, offset, length);
    }

    @Override
    public void advancePeekPosition(int length) {
        input.advancePeekPosition(length);
    }

    @Override
    public boolean peekFullyAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return input.peekFullyAllowingEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        input.peekFully(buffer, offset, length);
    }

    @Override
    public int skip(int length) {
        return input.skip(length);
    }

    @Override
    public void skipFully(int length) {
        input.skipFully(length);
    }

    @Override
    public boolean skipFullyAllowingEnd(int length, boolean allowEndOfInput) {
        return input.skipFullyAllowingEnd(length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return input.getLength();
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
    public void resetPeekPosition() {
        input.resetPeekPosition();
    }
}
