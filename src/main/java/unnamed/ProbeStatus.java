/*
 * ProbeResult picks constants here by ScanStatus position, so this order must stay aligned.
 */
package unnamed;

/**
 * How far a channel probe got; only a COMPLETE probe has media details to report. The order
 * follows ScanStatus, with READY as COMPLETE.
 */
public enum ProbeStatus {
    NOT_REQUIRED,
    SCANNING,
    COMPLETE,
    FAILED
}
