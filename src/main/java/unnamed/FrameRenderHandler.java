/*
 * Receives frame-rendered callbacks from a codec adapter and applies them to the owning renderer
 * on this handler's thread. Callbacks arrive either by a direct call to dispatchFrameRendered or
 * as what-0 messages that carry a 64-bit timestamp split across two ints. Callbacks are ignored
 * once the renderer has moved to another handler or has no codec. A Long.MAX_VALUE timestamp only
 * marks end of output. Other timestamps update size reporting, counters and first-frame state, and
 * any RenderException is stored on the renderer instead of being thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/** 把底层视频帧渲染回调切回 Handler 线程，并同步统计与尺寸信息。 */
public final class FrameRenderHandler implements Handler.Callback {
  public final VideoRenderer owner;
  public final Handler handler;

  public FrameRenderHandler(VideoRenderer owner, CodecAdapter codecAdapter) {
    this.owner = owner;
    // The handler calls back into this object, so messages posted to it end up in handleMessage on
    // the current or main looper.
    Handler createHandler = androidx.media3.common.util.Util.createHandlerForCurrentOrMainLooper(this);
    this.handler = createHandler;
    codecAdapter.setOnFrameRenderedListener(this, createHandler);
  }

  public final void dispatchFrameRendered(long presentationTimeUs) {
    VideoRenderer renderer = this.owner;
    TaggedStateHolder dispatcher = renderer.eventDispatcher;
    // Stale callbacks from a handler the renderer has since replaced, or arriving after the codec
    // is gone, must not touch renderer state.
    if (this != renderer.codecHandler || renderer.codec == null) {
      return;
    }

    if (presentationTimeUs == Long.MAX_VALUE) {
      renderer.outputEndOfStream = true;
      return;
    }

    try {
      renderer.handleRenderedFrame(presentationTimeUs);
      VideoSizeValue videoSize = renderer.videoSizeValue;
      // Only a known size that differs from the last reported one is posted, so a run of frames at
      // the same size posts a single change.
      if (!videoSize.equals(VideoSizeValue.UNKNOWN) && !videoSize.equals(renderer.lastReportedSize)) {
        renderer.lastReportedSize = videoSize;
        dispatcher.postStateChange(videoSize);
      }
      renderer.decoderCounters.renderedFrames++;

      RenderState renderState = renderer.renderState;

      // firstRender is true only on the transition into mode 3, so the surface notification below
      // fires once until something else resets the mode.
      boolean firstRender = renderState.mode != 3;
      renderState.mode = 3;
      renderState.clock.getClass();
      renderState.lastFrameTimeUs = androidx.media3.common.util.Util.msToUs(SystemClock.elapsedRealtime());

      if (firstRender && renderer.surface != null) {
        dispatcher.postTimestamped(renderer.surface);
        renderer.renderedFirstFrame = true;
      }
      renderer.afterFrameRendered(presentationTimeUs);

    } catch (RenderException e) {
      renderer.pendingError = e;
    }
  }

  @Override
  public boolean handleMessage(Message message) {
    if (message.what != 0) {
      return false;
    }

    // arg1 carries the high 32 bits and arg2 the low 32. Masking stops sign extension: an arg2 of
    // -1 would otherwise set all upper bits and wipe out the high half after the OR.
    long high = (4294967295L & (long) message.arg1) << 32;
    long low = 4294967295L & (long) message.arg2;
    dispatchFrameRendered(high | low);

    return true;
  }
}
