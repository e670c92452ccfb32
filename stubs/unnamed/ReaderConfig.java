// Stand-in for Media3's SubtitleParser.Factory as ChunkReader (Mp4Extractor) takes it; DEFAULT is
// the served factory that supports no format, so subtitle tracks are output as they are.
package unnamed;

public final class ReaderConfig {
    public static final ReaderConfig DEFAULT = new ReaderConfig(androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED);

    public final androidx.media3.extractor.text.SubtitleParser.Factory media3;

    public ReaderConfig(androidx.media3.extractor.text.SubtitleParser.Factory media3) {
        this.media3 = media3;
    }
}
