package unnamed;

/** Options of a playback state save; the playback database has no column for them. */
public final class PlaybackOptions {
}
