/*
 * Immutable value describing a video track. It holds shared TrackDetails, a pixel size, and a
 * frame rate kept as numerator and denominator, so a rate such as 30000/1001 stays exact. equals
 * and hashCode cover all five fields.
 */
package unnamed;

public final class VideoTrackMetadata {
    
    public final TrackDetails common;
    public final int width;
    public final int height;
    public final int frameRateNumerator;
    public final int frameRateDenominator;
   
    public VideoTrackMetadata(TrackDetails common, int width, int height, int frameRateNumerator, int frameRateDenominator) {
        this.common = common;
        this.width = width;
        this.height = height;
        this.frameRateNumerator = frameRateNumerator;
        this.frameRateDenominator = frameRateDenominator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoTrackMetadata) {
                VideoTrackMetadata that = (VideoTrackMetadata) other;
                // common is compared with its own equals, so a null common throws here, while the
                // four ints compare directly.
                return this.common.equals(that.common) && this.width == that.width && this.height == that.height && this.frameRateNumerator == that.frameRateNumerator && this.frameRateDenominator == that.frameRateDenominator;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all five fields with multiplier 31 in the same order as equals; int overflow just
        // wraps.
        return (((((((this.common.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.frameRateNumerator) * 31) + this.frameRateDenominator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibVlcVideoTrackMetadata(common=");
        sb.append(this.common);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        // The remaining fields are appended by StringFormat helpers, which receive the labels in
        // field order.
        StringFormat.appendLabeledInts(sb, this.height, ", frameRateNumerator=", this.frameRateNumerator, ", frameRateDenominator=");
        return StringFormat.appendAndBuild(sb, this.frameRateDenominator, ")");
    }
}
