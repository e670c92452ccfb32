// Stand-in for Media3's MediaItem.ClippingConfiguration, as the renamed build calls it.
package unnamed;

public final class ClipSettings {
    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    /**
     * Copies the builder without Media3's checks (start at least 0, end at least 0 or
     * TIME_END_OF_SOURCE); a bad value throws only in toMedia3.
     */
    public ClipSettings(ClipBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }

    public androidx.media3.common.MediaItem.ClippingConfiguration toMedia3() {
        return new androidx.media3.common.MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(startPositionMs)
                .setEndPositionMs(endPositionMs)
                .setRelativeToLiveWindow(relativeToLiveWindow)
                .setRelativeToDefaultPosition(relativeToDefaultPosition)
                .setStartsAtKeyFrame(startsAtKeyFrame)
                .build();
    }
}
