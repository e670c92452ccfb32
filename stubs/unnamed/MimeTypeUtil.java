// Stand-in for a Media3 MimeTypes check, as the renamed build calls it.
package unnamed;

public final class MimeTypeUtil {
    public static boolean isAudioRaw(String mimeType) {
        return androidx.media3.common.MimeTypes.AUDIO_RAW.equals(mimeType);
    }
}
