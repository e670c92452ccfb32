/*
 * Stored by name, so renaming a constant leaves stages stored earlier unreadable.
 */
package unnamed;

/**
 * The stage a source's import has reached, stored by name in source_runtime_states.importStage.
 */
public enum ParseState {
    IDLE,
    PARSING_EPG,
    SCANNING_MEDIA,
    CACHING_PREVIEWS,
    COMPLETE,
    FAILED
}
