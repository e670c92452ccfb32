// Stand-in for Coil's Size: a width and a height, each a PixelSize or undefined.
package unnamed;

public class Format {
    // Coil's Dimension.Undefined: no pixel count, so the image's own size is used.
    public static final Object UNDEFINED = new Object();
    public static final Format ORIGINAL = new Format(UNDEFINED, UNDEFINED);

    public final Object width;
    public final Object height;

    public Format(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Format && ObjectsUtil.areEqual(width, ((Format) other).width)
                && ObjectsUtil.areEqual(height, ((Format) other).height);
    }

    @Override
    public int hashCode() {
        return width.hashCode() * 31 + height.hashCode();
    }
}
