// Stand-in for the Media3 video event dispatcher's size call, as the renamed build calls it: tells
// the dispatcher's listener (its secondary) of a new video size.
package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class ListenerNotification implements Runnable {
    public final ContextWrapper2 dispatcher;
    public final int kind;
    public final VideoSizeValue size;

    public ListenerNotification(ContextWrapper2 dispatcher, int kind, VideoSizeValue size) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.size = size;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.secondary)
                .onVideoSizeChanged(new VideoSize(size.width, size.height, 0, size.pixelWidthHeightRatio));
    }
}
