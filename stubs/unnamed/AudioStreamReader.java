// Stand-in for Media3's MpegAudioReader (MPEG audio streams of a program stream); hands on to the
// served MpegAudioReader with the role flags and language given.
package unnamed;

public final class AudioStreamReader extends ServedStreamReader {
    public final String containerMimeType;

    public AudioStreamReader(int roleFlags, String language, String containerMimeType) {
        super(new androidx.media3.extractor.ts.MpegAudioReader(language, roleFlags));
        this.containerMimeType = containerMimeType;
    }
}
