// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel, as the renamed build calls it: a channel
// that never suspends a sender; when full it drops the oldest or the newest element.
package unnamed;

public final class OverflowChannel extends QueueChannel {
    public final Overflow overflow;

    public OverflowChannel(int capacity, Overflow overflow) {
        super(capacity, overflow);
        if (overflow == Overflow.SUSPEND) {
            throw new IllegalArgumentException("This implementation does not support suspension for senders, use QueueChannel instead");
        }
        if (capacity < 1) {
            throw new IllegalArgumentException("Buffered channel capacity must be at least 1, but " + capacity + " was specified");
        }
        this.overflow = overflow;
    }
}
