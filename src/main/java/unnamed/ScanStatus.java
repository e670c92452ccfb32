/*
 * Declaration order matters, because ProbeResult.state maps these states by ordinal onto
 * LoadState.
 */
package unnamed;

/**
 * The state of a capability scan, for a source and for one probed channel variant.
 */
public enum ScanStatus {
    NOT_REQUIRED,
    SCANNING,
    READY,
    FAILED
}
