/*
 * Four seek modes: none, relative and programme seeks within HLS, and a catch-up programme.
 */
package unnamed;

public enum SeekType {
    NONE,
    HLS_RELATIVE_SEEK,
    HLS_PROGRAMME_SEEK,
    CATCHUP_PROGRAMME,
}
