// Stand-in for Media3's AppInfoTableDecoder (kind 0) and EventMessageDecoder (kind 1), merged into one class
// by the renamed build; hands on to the served decoder.
package unnamed;

import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;

public final class BinaryMetadataDecoder extends StatsReporter {
    public final int kind;
    public final MetadataDecoder decoder;

    public BinaryMetadataDecoder(int kind) {
        this.kind = kind;
        this.decoder = kind == 0 ? new AppInfoTableDecoder() : new EventMessageDecoder();
    }
}
