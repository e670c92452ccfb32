/*
 * Keeps the mask only while building: each part is stored as given or as null, and equality and
 * hashing then cover all thirteen parts, so a masked part and a part passed as null cannot be told
 * apart.
 */
package unnamed;

import java.util.Objects;

/** What is known of one elementary stream (video or audio) of the playing line; unknown parts are null. */
public final class MediaDetailsRecord {
    public final String codec;
    public final String mimeType;
    public final String codecLabel;
    public final String resolution;
    public final Integer channelCount;
    public final Integer sampleRate;
    public final String dynamicRange;
    public final String colorTransfer;
    public final String hdrFormat;
    public final Float frameRate;
    public final Integer bitrate;
    public final Integer profile;
    public final Integer level;

    /** Each set bit of mask (bit 0 = codec ... bit 12 = level) leaves that part unknown. */
    public MediaDetailsRecord(String codec, String mimeType, String codecLabel, String resolution, Integer channelCount,
            Integer sampleRate, String dynamicRange, String colorTransfer, String hdrFormat, Float frameRate,
            Integer bitrate, Integer profile, Integer level, int mask) {
        // Example: mask 0x401 sets bits 0 and 10, so codec and bitrate end up null and the other
        // parts keep their arguments; mask 0 keeps every argument, nulls included.
        this.codec = (mask & 1) != 0 ? null : codec;
        this.mimeType = (mask & 2) != 0 ? null : mimeType;
        this.codecLabel = (mask & 4) != 0 ? null : codecLabel;
        this.resolution = (mask & 8) != 0 ? null : resolution;
        this.channelCount = (mask & 0x10) != 0 ? null : channelCount;
        this.sampleRate = (mask & 0x20) != 0 ? null : sampleRate;
        this.dynamicRange = (mask & 0x40) != 0 ? null : dynamicRange;
        this.colorTransfer = (mask & 0x80) != 0 ? null : colorTransfer;
        this.hdrFormat = (mask & 0x100) != 0 ? null : hdrFormat;
        this.frameRate = (mask & 0x200) != 0 ? null : frameRate;
        this.bitrate = (mask & 0x400) != 0 ? null : bitrate;
        this.profile = (mask & 0x800) != 0 ? null : profile;
        // 0x1000 is bit 12, the last part; higher bits of mask are ignored.
        this.level = (mask & 0x1000) != 0 ? null : level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaDetailsRecord)) return false;
        MediaDetailsRecord r = (MediaDetailsRecord) o;
        // Compares every part with Objects.equals, so two nulls match; frameRate is compared as a
        // Float object, where NaN equals NaN but 0.0 and -0.0 differ.
        return Objects.equals(codec, r.codec) && Objects.equals(mimeType, r.mimeType)
                && Objects.equals(codecLabel, r.codecLabel) && Objects.equals(resolution, r.resolution)
                && Objects.equals(channelCount, r.channelCount) && Objects.equals(sampleRate, r.sampleRate)
                && Objects.equals(dynamicRange, r.dynamicRange) && Objects.equals(colorTransfer, r.colorTransfer)
                && Objects.equals(hdrFormat, r.hdrFormat) && Objects.equals(frameRate, r.frameRate)
                && Objects.equals(bitrate, r.bitrate) && Objects.equals(profile, r.profile)
                && Objects.equals(level, r.level);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen parts that equals compares, so equal records always hash alike.
        return Objects.hash(codec, mimeType, codecLabel, resolution, channelCount, sampleRate, dynamicRange,
                colorTransfer, hdrFormat, frameRate, bitrate, profile, level);
    }
}
