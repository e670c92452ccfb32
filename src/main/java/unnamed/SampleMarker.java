/*
 * Immutable record holding an index, a timestamp in milliseconds and a key-frame flag.
 */
package unnamed;

public final class SampleMarker {
    public final long timestampMs;
    public final boolean isKeyFrame;
    public final int index;

    public SampleMarker(int index, long timestampMs, boolean isKeyFrame) {
        this.timestampMs = timestampMs;
        this.isKeyFrame = isKeyFrame;
        this.index = index;
    }
}
