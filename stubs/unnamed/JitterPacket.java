// One received RTP payload waiting in the jitter buffer: its sequence number, bytes (length of
// them used) and arrival time (elapsedRealtime ms).
package unnamed;

public final class JitterPacket {
    public int sequence;
    public byte[] data = new byte[0];
    public long arrivalTime;
    public int length;
}
