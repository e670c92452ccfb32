/*
 * Four import states: not configured, parsing, ready or failed.
 */
package unnamed;

public enum EpgImportState {
    NOT_CONFIGURED,
    PARSING,
    READY,
    FAILED
}
