// Stand-in for Media3's IcyDecoder (androidx.media3.extractor.metadata.icy), as the renamed build calls it; hands on to the served decoder.
package unnamed;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;

public final class IcyMetadataDecoder extends StatsReporter {
    public final MetadataDecoder decoder = new IcyDecoder();
}
