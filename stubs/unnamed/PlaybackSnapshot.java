// Stand-in for Media3's PlaybackInfo, as the renamed build calls it: the timeline, the playing
// period and positions; the app's slot snapshot also carries the track selection.
package unnamed;

public class PlaybackSnapshot {
    public final MediaTimeline timeline;
    public final MediaPeriodKey periodId;
    public final long positionUs;
    public final long currentPositionUs;

    public PlaybackSnapshot(MediaTimeline timeline, MediaPeriodKey periodId, long positionUs, long currentPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.currentPositionUs = currentPositionUs;
    }
}
