/*
 * Stateless singleton whose only action writes a warning log line built from the event's error
 * code name and message.
 */
package unnamed;

import android.util.Log;

/** Hands a slot's playback error to the log, with its Media3 error code name and message. */
public final class PlaybackDispatcher {
    public static final PlaybackDispatcher INSTANCE = new PlaybackDispatcher();

    private PlaybackDispatcher() {
    }

    public static void dispatch(PlaybackEvent event) {
        // Null fields print as the text null rather than failing.
        Log.w("Playback", "playback error " + event.errorCodeName + ": " + event.message);
    }
}
