// Reuses JitterPackets so that receiving allocates nothing once warm; allocated counts the
// packets made so far (RtpDataSource caps it at 1025).
package unnamed;

import java.util.ArrayDeque;

public final class JitterPacketPool {
    public final ArrayDeque<JitterPacket> freePackets = new ArrayDeque<>();
    public int allocated;

    public void release(JitterPacket packet) {
        packet.sequence = 0;
        packet.arrivalTime = 0L;
        packet.length = 0;
        freePackets.addLast(packet);
    }
}
