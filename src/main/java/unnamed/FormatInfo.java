/*
 * Plain holder of nine format details; the numbers are boxed Integers so that null can stand for
 * unknown, and nothing is checked or derived.
 */
package unnamed;

/** One track's format as the playback reports carry it; unknown parts are null. */
public final class FormatInfo {
    public final String codecLabel;
    public final String sampleMimeType;
    public final String codecs;
    public final String resolution;
    public final Integer channelCount;
    public final Integer sampleRate;
    public final Integer pcmEncoding;
    public final String dynamicRange;
    public final String colorInfo;

    public FormatInfo(String codecLabel, String sampleMimeType, String codecs, String resolution, Integer channelCount,
            Integer sampleRate, Integer pcmEncoding, String dynamicRange, String colorInfo) {
        this.codecLabel = codecLabel;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.resolution = resolution;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.dynamicRange = dynamicRange;
        this.colorInfo = colorInfo;
    }

    /**
     * Copies a MediaDetailsRecord field by field, renaming mimeType to sampleMimeType, codec to
     * codecs and colorTransfer to colorInfo; pcmEncoding is always null here. details must be
     * non-null, since every field read dereferences it.
     */
    public static FormatInfo of(MediaDetailsRecord details) {
        return new FormatInfo(details.codecLabel, details.mimeType, details.codec, details.resolution, details.channelCount,
                details.sampleRate, null, details.dynamicRange, details.colorTransfer);
    }
}
