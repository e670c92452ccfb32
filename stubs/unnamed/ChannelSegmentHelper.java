// Stand-in for the markers and sizes of kotlinx.coroutines' BufferedChannel, as the renamed build calls them.
package unnamed;

public final class ChannelSegmentHelper {
    /** Cells per segment (kotlinx.coroutines.bufferedChannel.segmentSize, 32 by default). */
    public static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.bufferedChannel.segmentSize", 32);
    public static final Joiner EMPTY = new Joiner("NO_RECEIVE_RESULT");
    public static final Joiner CLOSED = new Joiner("CHANNEL_CLOSED");
    public static final Joiner CANCELLED = new Joiner("INTERRUPTED_RCV");
    public static final Joiner RETRY = new Joiner("SUSPEND_NO_WAITER");
    public static final Joiner WAITER = new Joiner("SUSPEND");

    /** The segment placeholder a channel starts from (NULL_SEGMENT): id -1, no channel. */
    public static final ChannelSegment EMPTY_SEGMENT = new ChannelSegment(-1L, null, null, 0);

    private ChannelSegmentHelper() {
    }
}
