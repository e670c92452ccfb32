// Stand-in for Media3's MediaItem.LiveConfiguration.Builder, as the renamed build calls it:
// C.TIME_UNSET and C.RATE_UNSET (-3.4028235E38) leave each value to the media.
package unnamed;

public final class LiveBuilder {
    public long targetOffsetMs = -9223372036854775807L;
    public long minOffsetMs = -9223372036854775807L;
    public long maxOffsetMs = -9223372036854775807L;
    public float minSpeed = -3.4028235E38f;
    public float maxSpeed = -3.4028235E38f;

    public LiveBuilder() {
    }

    /** The build passes a bit mask here that sets nothing; the defaults stay. */
    public LiveBuilder(int unusedMask) {
    }
}
