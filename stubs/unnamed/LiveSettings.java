// Stand-in for Media3's MediaItem.LiveConfiguration, as the renamed build calls it.
package unnamed;

public final class LiveSettings {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minSpeed;
    public final float maxSpeed;

    public LiveSettings(LiveBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minSpeed = builder.minSpeed;
        this.maxSpeed = builder.maxSpeed;
    }

    public androidx.media3.common.MediaItem.LiveConfiguration toMedia3() {
        return new androidx.media3.common.MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(targetOffsetMs)
                .setMinOffsetMs(minOffsetMs)
                .setMaxOffsetMs(maxOffsetMs)
                .setMinPlaybackSpeed(minSpeed)
                .setMaxPlaybackSpeed(maxSpeed)
                .build();
    }
}
