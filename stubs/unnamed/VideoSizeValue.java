// Stand-in for Media3's VideoSize, as the renamed build calls it; UNKNOWN is 0x0.
package unnamed;

public final class VideoSizeValue {
    public static final VideoSizeValue UNKNOWN = new VideoSizeValue(0, 0, 1f);

    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSizeValue(int width, int height) {
        this(width, height, 1f);
    }

    public VideoSizeValue(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static VideoSizeValue fromMedia3(androidx.media3.common.VideoSize size) {
        return new VideoSizeValue(size.width, size.height, size.pixelWidthHeightRatio);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoSizeValue)) {
            return false;
        }
        VideoSizeValue other = (VideoSizeValue) obj;
        return width == other.width && height == other.height
                && Float.compare(pixelWidthHeightRatio, other.pixelWidthHeightRatio) == 0;
    }

    @Override
    public int hashCode() {
        return (width * 31 + height) * 31 + Float.floatToIntBits(pixelWidthHeightRatio);
    }
}
