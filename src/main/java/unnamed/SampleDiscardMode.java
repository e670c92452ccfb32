/*
 * Lists three modes for passing samples through or discarding them.
 */
package unnamed;

public enum SampleDiscardMode {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}
