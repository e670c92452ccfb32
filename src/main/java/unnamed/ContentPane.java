/*
 * Enumerates four content panes, with OUTSIDE for anything beyond the other three.
 */
package unnamed;

public enum ContentPane {
    PROGRAMME_LIST,
    TIME_AXIS,
    ACTIONS,
    OUTSIDE;
}
