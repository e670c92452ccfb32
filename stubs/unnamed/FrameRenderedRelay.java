// Stand-in for the frame-rendered callbacks of Media3's SynchronousMediaCodecAdapter and
// MediaCodecVideoRenderer (OnFrameRenderedListenerV23), as the renamed build calls them: the codec
// reports a rendered frame and the renderer's FrameRenderHandler handles it. Below API 30 the time is
// sent as message 0 at the front of the handler's queue, split into its high and low 32 bits.
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final FrameRenderHandler handler;
    public final int kind;

    public FrameRenderedRelay(CodecAdapter adapter, FrameRenderHandler handler, int kind) {
        this.adapter = adapter;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        if (Build.VERSION.SDK_INT < 30) {
            Handler target = handler.handler;
            target.sendMessageAtFrontOfQueue(Message.obtain(target, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            handler.dispatchFrameRendered(presentationTimeUs);
        }
    }
}
