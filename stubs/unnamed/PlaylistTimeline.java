// Stand-in for Media3's PlaylistTimeline, as the renamed build calls it: one child per source.
package unnamed;

public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] children;

    public PlaylistTimeline(MediaTimeline[] children) {
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline child : children) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        for (MediaTimeline child : children) {
            if (!child.isEmpty()) {
                child.getPeriod(uid, period);
                if (uid.equals(period.uid)) {
                    return period;
                }
            }
        }
        return period;
    }
}
