/*
 * A two-value enum with no data or behaviour.
 */
package unnamed;

/** Which settings column has the focus: the navigation list or the detail list. */
public enum PaneMode {
    NAV,
    DETAIL
}
