/*
 * Declares the two reasons an engine release can carry.
 */
package unnamed;

/** Why a slot's engine is released: the screen goes away, or the primary surface is kept for the next engine. */
public enum ReleaseReason {
    DESTROY_FOR_LIFECYCLE, PRESERVE_PRIMARY_SURFACE_FOR_REUSE
}
