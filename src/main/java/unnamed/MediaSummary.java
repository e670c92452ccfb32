/*
 * Value class for a probe result. Equality, hashing and text all use the same five fields, so
 * summaries from separate probes compare equal when every part matches, and they can serve as map
 * keys or be checked for change.
 */
package unnamed;

import java.util.Objects;

/**
 * What a finished probe found out about a channel's media: the video size, the codecs and the HDR
 * label. Unknown parts are null.
 */
public final class MediaSummary {
    public final Integer width;
    public final Integer height;
    public final String videoCodec;
    public final String audioCodec;
    public final String hdr;

    public MediaSummary(Integer width, Integer height, String videoCodec, String audioCodec, String hdr) {
        this.width = width;
        this.height = height;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.hdr = hdr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaSummary)) {
            return false;
        }
        MediaSummary other = (MediaSummary) o;
        // Objects.equals treats two nulls as equal, so summaries with the same unknown parts still
        // match.
        return Objects.equals(width, other.width) && Objects.equals(height, other.height)
                && Objects.equals(videoCodec, other.videoCodec) && Objects.equals(audioCodec, other.audioCodec)
                && Objects.equals(hdr, other.hdr);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal summaries always hash alike.
        return Objects.hash(width, height, videoCodec, audioCodec, hdr);
    }

    @Override
    public String toString() {
        return "MediaSummary(width=" + width + ", height=" + height + ", videoCodec=" + videoCodec
                + ", audioCodec=" + audioCodec + ", hdr=" + hdr + ")";
    }
}
