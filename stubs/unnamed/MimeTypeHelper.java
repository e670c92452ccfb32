// Stand-in for Media3's MimeTypes.normalizeMimeType under the name the renamed MPEG-2 reader calls;
// hands on to the served MimeTypes.
package unnamed;

public final class MimeTypeHelper {
    private MimeTypeHelper() {
    }

    public static String lookup(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
