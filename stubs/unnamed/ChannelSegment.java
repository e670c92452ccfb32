// Stand-in for kotlinx.coroutines' ChannelSegment, a segment of a BufferedChannel's cell list, as the renamed build calls it.
package unnamed;

public final class ChannelSegment {
    public final long id;
    public ChannelSegment prev;
    /** The channel the segment belongs to; null only for EMPTY_SEGMENT. */
    public final Object g;
    public int pointers;

    public ChannelSegment(long id, ChannelSegment prev, Object channel, int pointers) {
        this.id = id;
        this.prev = prev;
        this.g = channel;
        this.pointers = pointers;
    }

    /** Drops the link to the previous segment once no cell before this one is needed (cleanPrev). */
    public void release() {
        prev = null;
    }
}
