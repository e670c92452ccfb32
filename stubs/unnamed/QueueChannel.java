// Stand-in for kotlinx.coroutines' BufferedChannel, as the renamed build calls it: it holds a real
// channel of the capacity asked for (0 rendezvous, Integer.MAX_VALUE unlimited).
package unnamed;

public class QueueChannel {
    public final int capacity;
    public final kotlinx.coroutines.channels.Channel channel;

    public QueueChannel(int capacity) {
        this(capacity, Overflow.SUSPEND);
    }

    protected QueueChannel(int capacity, Overflow overflow) {
        this.capacity = capacity;
        this.channel = kotlinx.coroutines.channels.ChannelKt.Channel(capacity, overflow.toKotlin(), null);
    }
}
