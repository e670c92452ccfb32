/*
 * Classifies downloaded playlist text into one of three kinds.
 */
package unnamed;

/** What a downloaded playlist text turned out to be; only PLAYLIST text is parsed for channels. */
public enum PlaylistFormat {
    PLAYLIST,
    XMLTV,
    HTML
}
