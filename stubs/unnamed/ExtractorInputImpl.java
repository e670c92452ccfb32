// Stand-in for Media3's DefaultExtractorInput, as the renamed build calls it; it hands on to the
// served androidx.media3.extractor.DefaultExtractorInput over the given data source. position
// mirrors the read position after every call.
package unnamed;

import java.io.IOException;

public final class ExtractorInputImpl implements ExtractorInput {
    public final DataSource2 dataSource;
    public final androidx.media3.extractor.DefaultExtractorInput input;
    public long position;

    public ExtractorInputImpl(DataSource2 dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.input = new androidx.media3.extractor.DefaultExtractorInput(dataSource::read, position, length);
        this.position = position;
    }

    /** Checked failures of the source are thrown on unchanged; the interface declares none. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        throw (T) e;
    }

    public void sync() {
        position = input.getPosition();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return input.read(buffer, offset, length);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    @Override
    public boolean readAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        try {
            return input.readFully(buffer, offset, length, allowEndOfInput);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        try {
            input.readFully(buffer, offset, length);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    /** Skips up to length bytes; false when the input ended first and that is allowed. */
    public boolean skipAllowingEnd(int length, boolean allowEndOfInput) {
        return skipFullyAllowingEnd(length, allowEndOfInput);
    }

    @Override
    public int skip(int length) {
        try {
            return input.skip(length);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    @Override
    public void skipFully(int length) {
        try {
            input.skipFully(length);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    @Override
    public boolean skipFullyAllowingEnd(int length, boolean allowEndOfInput) {
        try {
            return input.skipFully(length, allowEndOfInput);
        } catch (IOException e) {
            throw sneaky(e);
        } finally {
            sync();
        }
    }

    @Override
    public void advancePeekPosition(int length) {
        try {
            input.advancePeekPosition(length);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    @Override
    public boolean peekFullyAllowingEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        try {
            return input.peekFully(buffer, offset, length, allowEndOfInput);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        try {
            input.peekFully(buffer, offset, length);
        } catch (IOException e) {
            throw sneaky(e);
        }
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
