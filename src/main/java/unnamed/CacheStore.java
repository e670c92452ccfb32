/*
 * Bundles mutable state as public fields with no methods, so components share one instance and
 * read or write the fields directly. References start null, counters 0 and flags false, and
 * nothing here synchronizes the fields declared before lock.
 */
package unnamed;

/**
 * One player's load-attempt state: the playback mode, the request token counter, the load in
 * flight and the last timeline snapshot, which the player session and the timeline updates read
 * and write in place.
 */
public final class CacheStore {
    /**
     * The only field with a non-default start value, so a new store begins in LIVE mode.
     */
    public PlaybackMode mode = PlaybackMode.LIVE;
    /** The last request token handed out; each new request takes the next value. */
    public long requestCounter;
    public String playbackLabel;
    public Object inFlight;
    public Object pendingState;
    public boolean retryInFlight;
    public Object timelineSnapshot;
    public Object snapshot;
    public Object programme;
    public Object timelineLabel;
    public boolean pendingLiveJump;
    public Object pendingSeek;
    /** Guards tokens, callbacks, tokenCounter and closed, the per-key callback registry. */
    public final Object lock = new Object();
    /** The current token of each key; a callback registered under another token is refused. */
    public final java.util.HashMap<String, Token> tokens = new java.util.HashMap<>();
    /**
     * Holds at most one job per key, because a put under an existing key replaces the stored job.
     */
    public final java.util.HashMap<String, kotlinx.coroutines.Job> callbacks = new java.util.HashMap<>();
    /** The last callback token value handed out. */
    public long tokenCounter;
    public boolean closed;

    public CacheStore() {
    }
}
