/*
 * A closed choice with two values, so a switch over it needs only these cases.
 */
package unnamed;

/** How an incoming slot's video is attached while it takes over: under a cover, or off screen until its first frame. */
public enum AttachMode {
    ATTACHED_COVERED, ATTACHED_OFFSCREEN
}
