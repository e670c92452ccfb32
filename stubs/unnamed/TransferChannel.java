// Stand-in for Media3's TransferRtpDataChannel (androidx.media3.exoplayer.rtsp), as the renamed build
// calls it: an RTP channel whose packets arrive interleaved in the RTSP connection.
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TransferChannel implements DataChannel {
    /** How long a read waits for the next packet before it reports the end of input. */
    public static final long POLL_TIMEOUT_MS = 8000;

    public final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
    public byte[] unreadData = new byte[0];
    public int channelNumber = -1;

    @Override
    public long open(DataSpec dataSpec) {
        // The interleaved channel number comes in as the URI's port.
        this.channelNumber = dataSpec.uri.getPort();
        return -1;
    }

    @Override
    public String getTransport() {
        if (channelNumber == -1) {
            throw new IllegalStateException();
        }
        return String.format(Locale.US, "RTP/AVP/TCP;unicast;interleaved=%d-%d", channelNumber, channelNumber + 1);
    }

    @Override
    public boolean shouldCloseAfterLoad() {
        return false;
    }

    /** One interleaved packet of this channel, as the RTSP connection reads it. */
    public void onInterleavedBinaryDataReceived(byte[] data) {
        packets.add(data);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        int bytesRead = Math.min(length, unreadData.length);
        System.arraycopy(unreadData, 0, buffer, offset, bytesRead);
        unreadData = Arrays.copyOfRange(unreadData, bytesRead, unreadData.length);
        if (bytesRead == length) {
            return bytesRead;
        }
        byte[] packet;
        try {
            packet = packets.poll(POLL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        if (packet == null) {
            return bytesRead == 0 ? -1 : bytesRead;
        }
        int fromPacket = Math.min(length - bytesRead, packet.length);
        System.arraycopy(packet, 0, buffer, offset + bytesRead, fromPacket);
        if (fromPacket < packet.length) {
            unreadData = Arrays.copyOfRange(packet, fromPacket, packet.length);
        }
        return bytesRead + fromPacket;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
