// Stand-in for Media3's CEA-608/708 user-data reader, as the renamed build calls it: the track
// outputs its captions are written to.
package unnamed;

import androidx.media3.extractor.TrackOutput;

public final class CaptionReader {
    public final TrackOutput[] outputs;

    public CaptionReader(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
