/*
 * A stateless singleton result; compare against INSTANCE, because the private constructor allows
 * no other instance.
 */
package unnamed;

/** The catch-up position is at (or within 30 s of) the live edge, so playback stays live. */
public final class AtLiveEdgeResolution implements CatchupResolution {
    public static final AtLiveEdgeResolution INSTANCE = new AtLiveEdgeResolution();

    private AtLiveEdgeResolution() {
    }
}
