// The receive buffer of RtpDataSource (one UDP datagram, up to 65535 bytes) and the payload being
// read out of the current packet: bytes position to limit of packet.data. Resetting hands the
// packet back through releaseCallback.
package unnamed;

public final class RtpPacketBuffer {
    public final byte[] data = new byte[65535];
    public JitterPacket packet;
    public ActionCallback releaseCallback;
    public int position;
    public int limit;

    public int read(byte[] buffer, int offset, int length) {
        JitterPacket current = packet;
        if (current == null || position >= limit || length <= 0) {
            return 0;
        }
        int count = Math.min(length, limit - position);
        System.arraycopy(current.data, position, buffer, offset, count);
        position += count;
        if (position >= limit) {
            reset();
        }
        return count;
    }

    public void reset() {
        JitterPacket current = packet;
        ActionCallback callback = releaseCallback;
        packet = null;
        releaseCallback = null;
        position = 0;
        limit = 0;
        if (current != null && callback != null) {
            callback.invoke(current);
        }
    }
}
