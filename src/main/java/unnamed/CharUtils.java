/*
 * Turns a playlist channel into keys. Both methods take the source id from playlistSourceId when
 * it is set, and from sourceId otherwise.
 */
package unnamed;

/** Builds the keys that playback progress is saved under. */
public final class CharUtils {
    private CharUtils() {
    }

    /**
     * The progress target of one programme of a channel: the owning source, the channel id and the
     * programme's start and stop instants (epoch ms) as the content key. Null when the channel has
     * no owning source or no id.
     */
    public static ChannelPlaybackProgressTarget buildIconCacheKey(PlaylistChannel channel, GuideProgramme timeRange) {
        String sourceId = channel.playlistSourceId != null ? channel.playlistSourceId : channel.sourceId;
        if (sourceId == null || channel.id == null) {
            return null;
        }
        // Example: start 1000 ms and stop 3600000 ms give the content key 1000-3600000, so two
        // airings on one channel stay apart.
        String contentKey = timeRange.startAt.toInstant().toEpochMilli() + "-" + timeRange.stopAt.toInstant().toEpochMilli();
        return new ChannelPlaybackProgressTarget(new ChannelPlaybackProgressKey(sourceId, channel.id, contentKey));
    }

    public static PlayerOptions toChannelEntity(PlaylistChannel channel) {
        String sourceId = channel.playlistSourceId != null ? channel.playlistSourceId : channel.sourceId;
        // Here a missing source or channel id is not rejected; the identity is built from whatever
        // values the channel holds.
        return new PlaybackIdentity(sourceId, channel.id, channel.streamUrl);
    }
}
