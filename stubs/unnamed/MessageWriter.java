// Stand-in for the sender of Media3 RTSP's RtspMessageChannel: writes each RTSP message, its lines
// joined by CRLF, to the socket on a thread of its own.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageWriter implements Closeable {
    public final MessageChannel channel;
    public final OutputStream outputStream;
    public final HandlerThread senderThread;
    public final Handler senderThreadHandler;

    public MessageWriter(MessageChannel channel, OutputStream outputStream) {
        this.channel = channel;
        this.outputStream = outputStream;
        this.senderThread = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
        senderThread.start();
        this.senderThreadHandler = new Handler(senderThread.getLooper());
    }

    /** A message that can't be written is dropped; the channel is left open. */
    public void send(List<String> message) {
        byte[] data = String.join("\r\n", message).getBytes(StandardCharsets.UTF_8);
        senderThreadHandler.post(() -> {
            try {
                outputStream.write(data);
            } catch (Exception e) {
                // Media3's channel reports the failure to a listener that ignores it.
            }
        });
    }

    /** Messages already queued are written before the thread ends. */
    @Override
    public void close() {
        senderThreadHandler.post(senderThread::quit);
        try {
            senderThread.join();
        } catch (InterruptedException e) {
            senderThread.interrupt();
        }
    }
}
