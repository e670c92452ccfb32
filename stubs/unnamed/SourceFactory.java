// Stand-in for Okio's path making from text, as the renamed build calls it: digester is the bytes of
// the directory separator ("/"); open gives a source over the buffer's bytes.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class SourceFactory {
    public static final ByteSequence digester = new ByteSequence("/".getBytes(StandardCharsets.UTF_8));

    private SourceFactory() {
    }

    /** The buffer itself, read from its start; normalize is not applied to the bytes. */
    public static Source open(Buffer2 buffer, boolean normalize) {
        return buffer;
    }
}
