/*
 * Five modes with no behaviour of their own; callers branch on the constant.
 */
package unnamed;

/**
 * Where a source's programme guide comes from: its own EPG URL, the URL embedded in the playlist,
 * the default guide; or none, with or without an embedded URL left unused.
 */
public enum EpgMode {
    EXPLICIT,
    EMBEDDED,
    DEFAULT,
    EMBEDDED_DISABLED,
    NONE
}
