/*
 * A closed choice of three values for a player's picture while its sound keeps playing.
 */
package unnamed;

/**
 * How a Media3 player's picture is shown while only its sound is wanted: left on screen, moved far
 * off screen while still bound to the view, or taken off the view.
 */
public enum AudioMode {
    SHOWN,
    OFFSCREEN,
    DETACHED
}
