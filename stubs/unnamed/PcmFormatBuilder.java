// Stand-in for Media3's Format.Builder with the fields the WAV reader sets: container MIME type,
// sample MIME type, average and peak bitrate, max input size, channel count, sample rate and PCM
// encoding.
package unnamed;

public final class PcmFormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
}
