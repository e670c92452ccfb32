// Stand-in for Media3's PsExtractor.PesReader: a stream's elementary stream reader with the state of
// the PES header being read (PTS and DTS flags, the PTS as a time) and the shared timestamp adjuster.
package unnamed;

import androidx.media3.common.util.TimestampAdjuster;

public final class PsStreamState {
    public final ElementaryStreamReader reader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray bits = new ParsableBitArray(new byte[64]);
    public boolean hasPts;
    public boolean hasDts;
    public boolean dtsAdjusted;
    public long pts;

    public PsStreamState(ElementaryStreamReader reader, TimestampAdjuster timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
