// Stand-in for Coil's ExifData: how an image must be turned to stand upright (rotation in degrees,
// and whether it is mirrored first).
package unnamed;

public final class Orientation {
    public static final Orientation NONE = new Orientation(0, false);

    public final int degrees;
    public final boolean flipped;

    public Orientation(int degrees, boolean flipped) {
        this.degrees = degrees;
        this.flipped = flipped;
    }
}
