// Stand-in for Media3's MediaCodecVideoRenderer state, as the renamed build's frame callbacks read
// it (FrameRenderHandler): the codec and its callback handler, the video size last reported, the
// counters, the release state and the output surface. Handling a rendered frame is left to the
// renderer that extends it.
package unnamed;

import android.view.Surface;

public abstract class VideoRenderer {
    public final TaggedStateHolder eventDispatcher;
    public final RenderState renderState;
    public final Counters decoderCounters = new Counters();
    public FrameRenderHandler codecHandler;
    public CodecAdapter codec;
    public Surface surface;
    public VideoSizeValue videoSizeValue = VideoSizeValue.UNKNOWN;
    public VideoSizeValue lastReportedSize;
    public boolean outputEndOfStream;
    public boolean renderedFirstFrame;
    public RenderException pendingError;

    public VideoRenderer(TaggedStateHolder eventDispatcher, HandlerFactory clock) {
        this.eventDispatcher = eventDispatcher;
        this.renderState = new RenderState(clock);
    }

    /** Called for each frame the codec reports as rendered, before the counters are updated. */
    public abstract void handleRenderedFrame(long presentationTimeUs) throws RenderException;

    /** Called after a rendered frame has been counted and reported. */
    public abstract void afterFrameRendered(long presentationTimeUs);

    /** Media3's DecoderCounters, as far as the frame callbacks count. */
    public static final class Counters {
        public int renderedFrames;
    }
}
