// Adapter that lets Media3's served elementary stream readers write to an ExtractorOutput of the
// renamed build: it is the served androidx.media3.extractor.ExtractorOutput. A served seek map is
// handed on as the build's SeekMap.
package unnamed;

public final class ExtractorOutputBridge implements androidx.media3.extractor.ExtractorOutput {
    public final ExtractorOutput output;

    public ExtractorOutputBridge(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public androidx.media3.extractor.TrackOutput track(int id, int type) {
        return new CaptionTrackOutput(output.track(id, type));
    }

    @Override
    public void endTracks() {
        output.endTracks();
    }

    @Override
    public void seekMap(androidx.media3.extractor.SeekMap seekMap) {
        output.seekMap(toSeekMap(seekMap));
    }

    public static SeekMap toSeekMap(androidx.media3.extractor.SeekMap seekMap) {
        return new SeekMap() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekTargets getSeekPoints(long timeUs) {
                androidx.media3.extractor.SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
                return new SeekTargets(new SeekTarget(points.first.timeUs, points.first.position),
                        new SeekTarget(points.second.timeUs, points.second.position));
            }
        };
    }
}
