// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder, as the renamed build calls it:
// the whole item by default (start 0, end C.TIME_END_OF_SOURCE).
package unnamed;

public final class ClipBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;

    public ClipBuilder() {
    }

    /** The build passes a bit mask here that sets nothing; the defaults stay. */
    public ClipBuilder(int unusedMask) {
    }
}
