/*
 * Lists the three main tabs: channels, favorites and search.
 */
package unnamed;

public enum MainTab {
    CHANNELS,
    FAVORITES,
    SEARCH;
}
