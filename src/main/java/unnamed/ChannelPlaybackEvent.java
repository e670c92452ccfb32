/*
 * Holds one player report. ChannelRepository.onChannelChanged takes the same three values and
 * ignores them unless the channel is the selected one.
 */
package unnamed;

/** The player's report of where a channel's playback is: its position and the timeline around it. */
public final class ChannelPlaybackEvent {
    public final long position;
    public final PlaybackTimelineState timeline;
    public final PlaylistChannel channel;

    public ChannelPlaybackEvent(long position, PlaybackTimelineState timeline, PlaylistChannel channel) {
        this.position = position;
        this.timeline = timeline;
        this.channel = channel;
    }
}
