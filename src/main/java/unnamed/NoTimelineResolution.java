/*
 * A data-free CatchupResolution; the private constructor keeps INSTANCE its only value.
 */
package unnamed;

/** The stream has no usable timeline yet. */
public final class NoTimelineResolution implements CatchupResolution {
    public static final NoTimelineResolution INSTANCE = new NoTimelineResolution();

    private NoTimelineResolution() {
    }
}
