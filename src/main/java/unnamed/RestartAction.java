/*
 * Two restart outcomes, declared in this order: PROMOTE, then RELEASE_AND_RESTART.
 */
package unnamed;

public enum RestartAction {
    PROMOTE,
    RELEASE_AND_RESTART;
}
