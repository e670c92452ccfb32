/*
 * Names four status values: IDLE, PROCESSING, DONE and FAILED.
 */
package unnamed;

public enum StatusKind {
    IDLE,
    PROCESSING,
    DONE,
    FAILED
}
