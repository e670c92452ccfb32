/*
 * Keeps the last playback description in a static volatile field, so a write on one thread is
 * visible to a reader on another, and reads consent from DiagnosticsManager.
 */
package unnamed;

/** Remembers the last playback for crash snapshots, which are kept only with consent. */
public final class PlaybackTracker {
    public static final PlaybackTracker INSTANCE = new PlaybackTracker();
    public static volatile String lastPlayback;

    private PlaybackTracker() {
    }

    public static ConsentState consent() {
        return DiagnosticsManager.getConsentState();
    }
}
