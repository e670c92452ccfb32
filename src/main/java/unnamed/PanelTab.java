/*
 * A five-value enum with no data or behaviour.
 */
package unnamed;

/** The rail's tabs, in the order the rail lists them (see PlaylistUtils). */
public enum PanelTab {
    SEARCH, CHANNELS, FAVORITES, SOURCES, SETTINGS
}
