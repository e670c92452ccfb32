// Stand-in for Media3's per-source holder, as the renamed build calls it: the source's current timeline and how many releases are still pending.
package unnamed;

public final class MediaSourceHolderSnapshot {
    public final Object uid;
    public MediaTimeline timeline;
    public int pendingCount;

    public MediaSourceHolderSnapshot(Object uid, MediaTimeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
