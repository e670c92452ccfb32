/*
 * A plain enum with three constants and no fields or behaviour.
 */
package unnamed;

/** How a tracked channel switch settled. */
public enum CommitStatus {
    COMMITTED, CANCELLED, FAILED
}
