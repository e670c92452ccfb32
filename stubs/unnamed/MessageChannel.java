// Stand-in for Media3 RTSP's RtspMessageChannel, with the response handling of RtspClient's
// MessageListener (the listener it is made with): RTSP messages are written to and read from the
// client's socket, and each response is matched to its request by CSeq on the channel's looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

public final class MessageChannel implements Closeable {
    public final CacheFiles listener;
    public final androidx.media3.exoplayer.upstream.Loader receiver =
            new androidx.media3.exoplayer.upstream.Loader("ExoPlayer:RtspMessageChannel:ReceiverLoader");
    public final Handler listenerHandler;
    public Socket socket;
    public MessageWriter writer;
    public volatile boolean closed;

    public MessageChannel(CacheFiles listener) {
        this.listener = listener;
        Looper looper = Looper.myLooper();
        this.listenerHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** PaintSpec (the client's message sender) writes its requests through this. */
    public void send(List<String> message) {
        if (writer == null) {
            throw new IllegalStateException("RTSP channel is not open");
        }
        writer.send(message);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        try {
            if (writer != null) {
                writer.close();
            }
            receiver.release();
            listenerHandler.removeCallbacksAndMessages(null);
            if (socket != null) {
                socket.close();
            }
        } finally {
            closed = true;
        }
    }

    /** Called on the reading thread; the message is handled on the channel's looper unless the channel closed. */
    public void onMessageRead(List<String> message) {
        listenerHandler.post(() -> {
            if (!closed) {
                handleResponse(listener.rtspClient, message);
            }
        });
    }

    /**
     * Only responses are handled; a request from the server is not answered. A response whose CSeq
     * matches no request is dropped. A failed SETUP with status 461 (unsupported transport) may be
     * retried over another transport; any other status outside 2xx is an error of the session.
     */
    public static void handleResponse(RtspClient client, List<String> message) {
        String statusLine = message.get(0);
        if (!statusLine.startsWith("RTSP/")) {
            return;
        }
        String[] status = statusLine.split(" ", 3);
        int statusCode = Integer.parseInt(status[1].trim());
        String cSeq = header(message, "CSeq");
        if (cSeq == null) {
            return;
        }
        SparseArray pending = client.responseCallbacks;
        int sequence = Integer.parseInt(cSeq);
        PaintSpec.Request request = (PaintSpec.Request) pending.get(sequence);
        if (request == null) {
            return;
        }
        pending.remove(sequence);
        if (statusCode < 200 || statusCode >= 300) {
            String error = PaintSpec.METHOD_NAMES[request.method] + " " + statusLine;
            RtspClient.reportError(client,
                    statusCode == 461 && request.method == 10 ? new RetryableException(error) : new NetworkException(error));
            return;
        }
        switch (request.method) {
            case 10: {
                // SETUP: "Session: id;timeout=seconds"; keep-alives go at half the timeout.
                String session = header(message, "Session");
                if (session != null) {
                    String[] parts = session.split(";");
                    client.sessionId = parts[0].trim();
                    for (int i = 1; i < parts.length; i++) {
                        String part = parts[i].trim();
                        if (part.startsWith("timeout=")) {
                            client.keepAliveIntervalMs = Long.parseLong(part.substring(8).trim()) * 1000 / 2;
                        }
                    }
                }
                client.state = 1;
                client.sendNextRequest();
                return;
            }
            case 6:
                // PLAY: the session plays; keep-alives start with the first play.
                client.state = 2;
                if (client.connection == null) {
                    client.connection = new ConnectionMonitor(client, client.keepAliveIntervalMs);
                    client.connection.start();
                }
                client.seekTimeUs = -9223372036854775807L;
                return;
            case 5:
                // PAUSE: a seek paused the session; play resumes at the seek position.
                client.state = 1;
                client.seekPending = false;
                if (client.seekTimeUs != -9223372036854775807L) {
                    client.sendPlayRange(BundleKeys.usToMs(client.seekTimeUs));
                }
                return;
            default:
                return;
        }
    }

    /** Header names are matched without regard to case; the headers end at the first empty line. */
    private static String header(List<String> message, String name) {
        for (int i = 1; i < message.size(); i++) {
            String line = message.get(i);
            if (line.isEmpty()) {
                return null;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
