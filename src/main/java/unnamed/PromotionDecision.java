/*
 * Reordering these constants changes the ordinals that callers switch on.
 */
package unnamed;

/** What becomes of a preload when its channel is picked: promoted as it is, or released and prepared again (switched on the ordinal). */
public enum PromotionDecision {
    PROMOTE, RELEASE_AND_RESTART
}
