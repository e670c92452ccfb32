/*
 * Holder of eight format values, with a toString that prints only the parts the stream supplied.
 */
package unnamed;

/**
 * The selected video or audio format as the media info shows it. Sizes, rates and counts are -1
 * (frameRate -1f) where the stream does not say.
 */
public final class FormatSummary {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;

    public FormatSummary(String sampleMimeType, String codecs, int width, int height, float frameRate, int bitrate,
            int channelCount, int sampleRate) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        // String.valueOf writes "null" when the mime type is missing, so the line always starts
        // with some text.
        StringBuilder sb = new StringBuilder(String.valueOf(sampleMimeType));
        if (codecs != null) {
            sb.append(" codecs=").append(codecs);
        }
        // Each part is appended only when positive, so the -1 placeholders drop out, and a size
        // shows only when both sides are positive. For example, video/avc at 1920x1080 and 25 fps
        // with codecs null and no bitrate prints "video/avc 1920x1080 fps=25.0".
        if (width > 0 && height > 0) {
            sb.append(' ').append(width).append('x').append(height);
        }
        if (frameRate > 0) {
            sb.append(" fps=").append(frameRate);
        }
        if (bitrate > 0) {
            sb.append(" bitrate=").append(bitrate);
        }
        if (channelCount > 0) {
            sb.append(" channels=").append(channelCount);
        }
        if (sampleRate > 0) {
            sb.append(" sampleRate=").append(sampleRate);
        }
        return sb.toString();
    }
}
