/*
 * Four load states: legacy unknown, pending, complete and failed.
 */
package unnamed;

public enum LoadState {
    LEGACY_UNKNOWN,
    PENDING,
    COMPLETE,
    FAILED;
}
