// Stand-in for Media3's PlaybackParameters, as the renamed build calls it.
package unnamed;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        // Any speed or pitch is accepted in this stub; Media3 rejects values that are not above
        // zero.
        this.speed = speed;
        this.pitch = pitch;
    }
}
