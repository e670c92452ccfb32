package unnamed;

/**
 * Holds a width and height as given, with no range check.
 */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A PixelSize gives its pixels. An undefined dimension gives the extreme that lets the other
     * dimension decide: Int.MIN_VALUE for FILL, Int.MAX_VALUE for FIT.
     */
    public static int toPx(Object dimension, ScaleMode scale) {
        if (dimension instanceof PixelSize) {
            return ((PixelSize) dimension).px;
        }
        return scale == ScaleMode.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
