// Stand-in for Media3's TrackOutput under the short names the renamed WAV reader calls: g is
// sampleData from an input, a sampleMetadata, d format, e the track's duration (nothing by default).
package unnamed;

public interface ai2 extends TrackOutput {
    default int g(ExtractorInput input, int length, boolean allowEndOfInput) {
        return sampleData(input, length, allowEndOfInput);
    }

    default void a(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    default void d(sc0 format) {
        format(format.format);
    }

    default void e(long durationUs) {
    }
}
