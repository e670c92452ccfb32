/*
 * Declares only these three modes; how each is applied is left to the code that reads it.
 */
package unnamed;

/**
 * How a libVLC player's video layout is shown while it is not the visible player: left on screen,
 * moved far off screen while VLC stays attached, or hidden with VLC detached.
 */
public enum VideoMode {
    SHOWN,
    OFFSCREEN,
    DETACHED
}
