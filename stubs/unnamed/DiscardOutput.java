// Stand-in for Media3's DiscardingTrackOutput (androidx.media3.extractor), as the renamed build
// calls it: a track output that reads past sample data and drops it.
package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

public class DiscardOutput implements TrackOutput {
    public final byte[] readBuffer = new byte[4096];

    @Override
    public void seekMap(Format2 format) {
    }

    @Override
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        int skipped = input.skip(length);
        if (skipped == -1 && !allowEndOfInput) {
            throw new UncheckedIOException(new EOFException());
        }
        return skipped;
    }

    @Override
    public void format(ParsableByteArray data, int length, int part) {
        data.skipBytes(length);
    }

    @Override
    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
