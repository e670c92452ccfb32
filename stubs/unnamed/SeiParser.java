// Stand-in for Media3's SeiReader, as the renamed build calls it: the track outputs its captions
// are written to.
package unnamed;

import androidx.media3.extractor.TrackOutput;

public final class SeiParser {
    public final TrackOutput[] outputs;

    public SeiParser(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
