// Stand-in for Media3's Ac3Util.SyncFrameInfo: what the header of an (E-)AC-3 sync frame says.
package unnamed;

public final class SyncFrameInfo {
    public final String mimeType;
    public final int streamType;
    public final int sampleRate;
    public final int channelCount;
    public final int frameSize;
    public final int sampleCount;
    public final int bitrate;

    public SyncFrameInfo(String mimeType, int streamType, int channelCount, int sampleRate, int frameSize, int sampleCount, int bitrate) {
        this.mimeType = mimeType;
        this.streamType = streamType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
        this.bitrate = bitrate;
    }
}
