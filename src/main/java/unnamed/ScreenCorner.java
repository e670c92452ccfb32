/*
 * Enumerates where an overlay can sit: off, or one of the four screen corners.
 */
package unnamed;

public enum ScreenCorner {
    OFF,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
