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
}
