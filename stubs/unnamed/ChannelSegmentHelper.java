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

    private ChannelSegmentHelper() {
    }
}
