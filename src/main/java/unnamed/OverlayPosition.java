/*
 * Two placements by name: the top-right corner or a bar along the bottom.
 */
package unnamed;

public enum OverlayPosition {
    TOP_RIGHT,
    BOTTOM_BAR
}
