/*
 * Timeline announcement fields and mutable RTSP period state share one class. The three-argument
 * constructor fills the announcement, while the no-argument constructor leaves it empty for RTSP
 * use. retryWithFallback sets the fallback flag before reconnecting, so the flag is set even when
 * the reconnect throws. A reconnect failure is parked in playbackError rather than rethrown.
 */
package unnamed;

/**
 * The active slot's timeline as one announcement: the generation it belongs to, the engine's
 * seekable window and the channel it plays.
 */
public final class PlaybackSession {
    public final long generation;
    public final PlaybackTimelineSnapshot timeline;
    public final PlaylistChannel channel;

    public PlaybackSession(long generation, PlaybackTimelineSnapshot timeline, PlaylistChannel channel) {
        this.generation = generation;
        this.timeline = timeline;
        this.channel = channel;
    }

    // Media3 RTSP's RtspMediaPeriod, also merged under this name, as its RtspClient reads it (the
    // target of the client's player listener): the client, where playing starts, whether the session
    // already fell back once, and the error that ended it.
    public RtspClient client;
    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1, Media3's C.TIME_UNSET, meaning no seek position
     * has been set yet.
     */
    public long seekPositionUs = -9223372036854775807L;
    public long retrySeekPositionUs = -9223372036854775807L;
    public boolean fallbackUsed;
    public java.io.IOException playbackError;

    /** An RTSP period, whose client is set once made. */
    public PlaybackSession() {
        this(0L, null, null);
    }

    /**
     * Media3's retryWithRtpTcp: once only, after the server refused the transport, the client
     * reconnects and sets the session up again; a reconnect that fails ends the session.
     */
    public static void retryWithFallback(PlaybackSession player) {
        player.fallbackUsed = true;
        try {
            // Reads client before reconnecting, so client must already be set or this throws
            // NullPointerException.
            RtspClient.reconnect(player.client, player.client.uri);
        } catch (java.io.IOException e) {
            player.playbackError = e;
        }
    }
}
