// Stand-in for Media3's MimeTypes.normalizeMimeType, as the renamed build calls it.
package unnamed;

public final class MimeUtils {
    private MimeUtils() {
    }

    public static String normalize(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
