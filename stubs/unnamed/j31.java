// Stand-in for Media3's MimeTypes (androidx.media3.common.MimeTypes), as the renamed build calls it
// with short names; hands on to the served MimeTypes.
package unnamed;

public final class j31 {
    private j31() {
    }

    /** MimeTypes.getEncoding: the C.ENCODING_* for an audio MIME type and codecs, 0 when none. */
    public static int d(String mimeType, String codecs) {
        return androidx.media3.common.MimeTypes.getEncoding(mimeType, codecs);
    }

    /** MimeTypes.normalizeMimeType: maps a MIME type alias to its canonical form. */
    public static String p(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
