// Stand-in for Media3's VideoFrameReleaseControl state, as the renamed build calls it: mode is the
// first-frame state (3 once a frame has been rendered), clock the time source and lastFrameTimeUs
// the elapsed-realtime time of the last rendered frame.
package unnamed;

public final class RenderState {
    public int mode;
    public final HandlerFactory clock;
    public long lastFrameTimeUs = -9223372036854775807L;

    public RenderState(HandlerFactory clock) {
        this.clock = clock;
    }
}
