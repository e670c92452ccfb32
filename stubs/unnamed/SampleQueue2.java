// Stand-in for Media3's ReorderingSeiMessageQueue, as the renamed H.265 reader calls it: SEI messages
// arrive in decode order and are held until more than maxPictureBuffer are waiting, then handed to
// the owner in presentation-time order. discardTo(n) hands on all but n (0: all).
package unnamed;

import java.util.Arrays;
import java.util.PriorityQueue;

public final class SampleQueue2 {
    public final ElementaryStreamContext owner;
    public final PriorityQueue<Entry> pending = new PriorityQueue<>();
    public int maxPictureBuffer;
    public long sequence;

    public SampleQueue2(ElementaryStreamContext owner) {
        this.owner = owner;
    }

    public void setMaxPictureBuffer(int maxPictureBuffer) {
        if (maxPictureBuffer < 0) {
            throw new IllegalArgumentException("maxPictureBuffer " + maxPictureBuffer);
        }
        this.maxPictureBuffer = maxPictureBuffer;
        discardTo(maxPictureBuffer);
    }

    public void appendSample(long timeUs, ParsableByteArray seiPayload) {
        // Without reordering, or with an unknown time, the message goes on at once.
        if (maxPictureBuffer == 0 || timeUs == -9223372036854775807L) {
            owner.consumeSei(timeUs, seiPayload);
            return;
        }
        byte[] data = Arrays.copyOfRange(seiPayload.data, seiPayload.position, seiPayload.limit);
        pending.add(new Entry(timeUs, sequence++, data));
        discardTo(maxPictureBuffer);
    }

    public void discardTo(int size) {
        while (pending.size() > size) {
            Entry entry = pending.poll();
            owner.consumeSei(entry.timeUs, new ParsableByteArray(entry.data));
        }
    }

    public static final class Entry implements Comparable<Entry> {
        public final long timeUs;
        public final long order;
        public final byte[] data;

        public Entry(long timeUs, long order, byte[] data) {
            this.timeUs = timeUs;
            this.order = order;
            this.data = data;
        }

        @Override
        public int compareTo(Entry other) {
            int byTime = Long.compare(timeUs, other.timeUs);
            return byTime != 0 ? byTime : Long.compare(order, other.order);
        }
    }
}
