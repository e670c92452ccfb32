/*
 * A two-value enum with no data or behaviour.
 */
package unnamed;

/** The actions of a channel's preview card in the menu. */
public enum PanelAction {
    FAVORITE, HIDE
}
