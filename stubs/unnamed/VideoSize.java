// Stand-in for Media3's VideoSize as the players report it: the width and height of the video
// in pixels.
package unnamed;

/**
 * Unlike Media3's VideoSize, it keeps and compares no pixel ratio.
 */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VideoSize && ((VideoSize) obj).width == width && ((VideoSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "VideoSize(width=" + width + ", height=" + height + ")";
    }
}
