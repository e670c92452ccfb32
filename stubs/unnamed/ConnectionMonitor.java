// Stand-in for Media3 RTSP's KeepAliveMonitor: while started, sends an OPTIONS request on the RTSP
// session every interval, so the server keeps the session open.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;

public final class ConnectionMonitor implements Runnable, Closeable {
    public final RtspClient client;
    public final long intervalMs;
    public final Handler handler;
    public boolean isStarted;

    public ConnectionMonitor(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void start() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void run() {
        PaintSpec messageSender = client.messageSender;
        messageSender.send(messageSender.buildRequest(4, client.sessionId, KeyLookup.EMPTY, client.uri));
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void close() {
        isStarted = false;
        handler.removeCallbacks(this);
    }
}
