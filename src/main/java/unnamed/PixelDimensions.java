/*
 * Immutable size pair. Its constructor rejects any negative value other than -1, and equality,
 * hashing and the text form all use both dimensions. UNSPECIFIED is the shared (-1, -1) instance.
 */
package unnamed;

/**
 * A width and height in which -1 means unspecified and any other value must be 0 or more.
 */
public final class PixelDimensions {

    /**
     * Compared by value, so a newly made (-1, -1) is equal to it as well.
     */
    public static final PixelDimensions UNSPECIFIED = new PixelDimensions(-1, -1);
    public final int width;
    public final int height;

    static {
        new PixelDimensions(0, 0);

        ByteConstants.intToString(0);
        ByteConstants.intToString(1);
    }

    public PixelDimensions(int width, int height) {
        // Checks each dimension on its own, so (-1, 480) passes and (-2, 5) throws.
        androidx.media3.common.util.Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));

        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (obj instanceof PixelDimensions) {
            PixelDimensions adVideo = (PixelDimensions)obj;

            if ((width == adVideo.width) && (height == adVideo.height)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Rotates width by 16 bits before XOR with height, so swapped sizes hash differently. For
        // example, 1920x1080 gives 125830200, while 1080x1920 gives 70780800.
        return (width << 16 | width >>> 16) ^ height;
    }

    @Override
    public final String toString() {
        // Prints width, then x, then height, so UNSPECIFIED reads -1x-1 and a 1920 by 1080 size
        // reads 1920x1080.
        StringBuilder sb = new StringBuilder();
        sb.append(width);
        sb.append("x");
        sb.append(height);

        return sb.toString();
    }
}
