// Reorders RTP packets: 2048 slots indexed by sequence number mod 2048. nextSequence is the next
// one to hand out (null before the first packet); while buffering, the first packets gather for a
// moment before any is read. Packets that leave the buffer unread go back through release.
package unnamed;

public final class JitterBuffer {
    public static final int SLOTS = 2048;

    public final JitterPacket[] slots = new JitterPacket[SLOTS];
    public final ActionCallback release;
    public int size;
    public Integer nextSequence;
    public Long startTime;
    public boolean buffering;
    public int lastSkipped;

    public JitterBuffer(ActionCallback release) {
        this.release = release;
    }

    /** Puts a packet in its slot; a different packet already there is released. */
    public void insert(JitterPacket packet) {
        int slot = packet.sequence % SLOTS;
        JitterPacket old = slots[slot];
        if (old != null && old != packet) {
            release.invoke(old);
            size--;
        }
        if (old != packet) {
            size++;
        }
        slots[slot] = packet;
    }

    /** Releases every waiting packet. */
    public void clear() {
        for (int i = 0; i < SLOTS; i++) {
            JitterPacket packet = slots[i];
            if (packet != null) {
                slots[i] = null;
                release.invoke(packet);
            }
        }
        size = 0;
    }
}
