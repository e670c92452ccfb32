// Stand-in for Media3's MergingMediaSource: the main source and its side-loaded subtitle sources
// play as one; it is the served MergingMediaSource over their Media3 sources.
package unnamed;

public final class MergingSource extends MediaSourceBase {
    public final MediaSourceBase[] sources;

    public MergingSource(MediaSourceBase... sources) {
        this.sources = sources;
        androidx.media3.exoplayer.source.MediaSource[] media3Sources = new androidx.media3.exoplayer.source.MediaSource[sources.length];
        for (int i = 0; i < sources.length; i++) {
            if (sources[i].media3 == null) {
                this.unsupportedReason = sources[i].unsupportedReason;
                return;
            }
            media3Sources[i] = sources[i].media3;
        }
        this.media3 = new androidx.media3.exoplayer.source.MergingMediaSource(media3Sources);
    }
}
