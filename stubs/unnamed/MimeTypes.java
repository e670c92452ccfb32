// Stand-in for Media3's MimeTypes (androidx.media3.common.MimeTypes), as the renamed build calls it;
// hands on to the served MimeTypes. getMimeType is the build's second name for normalizeMimeType.
package unnamed;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static String normalizeMimeType(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }

    public static String getMimeType(String mimeType) {
        return normalizeMimeType(mimeType);
    }
}
