// Stand-in for Media3's Id3Decoder (androidx.media3.extractor.metadata.id3), as the renamed build calls it; hands on to the served decoder.
package unnamed;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class Id3MetadataDecoder extends StatsReporter {
    public final MetadataDecoder decoder;

    public Id3MetadataDecoder(Id3Decoder.FramePredicate framePredicate) {
        this.decoder = new Id3Decoder(framePredicate);
    }
}
