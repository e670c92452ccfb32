/*
 * Two constants, MAIN and PRELOAD, that tag what an engine was built for.
 */
package unnamed;

/** What a playback engine was built for: the channel on screen (or about to be), or a preloaded neighbour. */
public enum EngineRole {
    MAIN, PRELOAD
}
