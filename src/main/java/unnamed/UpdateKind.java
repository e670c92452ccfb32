/*
 * A three-way choice sent with an audio change; KEEP leaves the current override untouched.
 */
package unnamed;

/** How Media3PlayerController changes the player's audio override: not at all, set one, or clear them. */
public enum UpdateKind {
    KEEP,
    SET,
    CLEAR
}
