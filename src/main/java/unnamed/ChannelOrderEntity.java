package unnamed;

/** A row the repository hands to a table the playback database does not have (see PlaybackStateStore.kt). */
public final class ChannelOrderEntity {
}
