package unnamed;

/**
 * The playback identity a saved progress entry belongs to (the channel and line it was taken from).
 * Entries and routes compare it with equals, so implementations are value types.
 */
public interface Options {
}
