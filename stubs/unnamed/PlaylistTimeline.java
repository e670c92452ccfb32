// Stand-in for Media3's PlaylistTimeline, as the renamed build calls it: one child per source, their
// periods one after another.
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
    public int getPeriodCount() {
        int count = 0;
        for (MediaTimeline child : children) {
            count += child.getPeriodCount();
        }
        return count;
    }

    @Override
    public int indexOfUid(Object periodUid) {
        int offset = 0;
        for (MediaTimeline child : children) {
            int index = child.indexOfUid(periodUid);
            if (index != -1) {
                return offset + index;
            }
            offset += child.getPeriodCount();
        }
        return -1;
    }

    /**
     * Unlike Media3's concatenated timelines, which pair each period uid with its child's uid,
     * this returns the child's uid unchanged, so indexOfUid resolves a uid to the first child
     * holding it.
     */
    @Override
    public Object uidOf(int periodIndex) {
        int offset = 0;
        for (MediaTimeline child : children) {
            int count = child.getPeriodCount();
            if (periodIndex < offset + count) {
                return child.uidOf(periodIndex - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
    }

    @Override
    public PeriodInfo periodAt(int periodIndex, PeriodInfo period, boolean setIds) {
        int offset = 0;
        for (MediaTimeline child : children) {
            int count = child.getPeriodCount();
            if (periodIndex < offset + count) {
                return child.periodAt(periodIndex - offset, period, setIds);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException(String.valueOf(periodIndex));
    }
}
