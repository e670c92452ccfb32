// Stand-in for Media3's SpliceInfoDecoder (androidx.media3.extractor.metadata.scte35), as the renamed build calls it; hands on to the served decoder.
package unnamed;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

public final class Scte35Decoder extends StatsReporter {
    public final MetadataDecoder decoder = new SpliceInfoDecoder();
}
