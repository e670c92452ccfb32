// Stand-in for Media3's DefaultTsPayloadReaderFactory, as the renamed build calls it; it hands on to
// the served factory with the given DefaultTsPayloadReaderFactory.FLAG_* flags.
package unnamed;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

public final class ReaderFactory {
    public final int kind;
    public final DefaultTsPayloadReaderFactory factory;

    public ReaderFactory(int flags, int kind) {
        this.kind = kind;
        this.factory = new DefaultTsPayloadReaderFactory(flags);
    }
}
