package unnamed;

/** What the source form adds: a playlist URL, a playlist imported once from a file, or an Xtream server. */
public enum SourceType {
    REMOTE_URL,
    IMPORTED_ONCE,
    XTREAM_CODES
}
