// Stand-in for Media3's ExoPlaybackException built from a type, a cause and an error code, as the
// player watchdog reports a stall.
package unnamed;

public final class PlaybackFailure extends PlayerException {
    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        // Only TYPE_UNEXPECTED gets Media3's message here; Media3 words source, renderer and
        // remote failures each their own way.
        super(type == TYPE_UNEXPECTED ? "Unexpected runtime error" : "Playback error", cause, errorCode, type, null,
                -1, null, 4);
    }
}
