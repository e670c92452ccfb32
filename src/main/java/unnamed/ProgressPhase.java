/*
 * Declares ACTIVE, PENDING and CATCHUP, with ordinals in that order.
 */
package unnamed;

/** The phase a progress update belongs to. */
public enum ProgressPhase {
    ACTIVE,
    PENDING,
    CATCHUP
}
