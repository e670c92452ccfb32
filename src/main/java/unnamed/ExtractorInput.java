/*
 * Declares a byte input with read, skip and peek operations. It has strict forms and AllowingEnd
 * forms that take a flag and return a boolean. It also has getters for the length, the current
 * position and a separate peek position.
 */
package unnamed;

public interface ExtractorInput extends ReadableInput {
    int read(final byte[] p0, final int p1, final int p2);

    boolean readAllowingEnd(final byte[] p0, final int p1, final int p2, final boolean p3);

    void readFully(final byte[] p0, final int p1, final int p2);

    void advancePeekPosition(final int p0);

    boolean peekFullyAllowingEnd(final byte[] p0, final int p1, final int p2, final boolean p3);

    void peekFully(final byte[] p0, final int p1, final int p2);

    int skip(final int p0);

    void skipFully(final int p0);

    boolean skipFullyAllowingEnd(final int p0, final boolean p1);

    long getLength();

    long getPeekPosition();

    long getPosition();

    void resetPeekPosition();
}
