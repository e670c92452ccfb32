package unnamed;

/**
 * The playback identity a progress session expects (the channel and line it plays); the same role
 * as Options, so any PlayerOptions is an Options and compares by value.
 */
public interface PlayerOptions extends Options {
}
