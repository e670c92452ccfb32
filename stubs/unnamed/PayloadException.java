// Stand-in for Media3's ParserException as the RTP readers raise it for malformed payloads; it is
// the served ParserException.
package unnamed;

import androidx.media3.common.ParserException;

public final class PayloadException extends ParserException {
    private PayloadException(String message, Throwable cause) {
        super(message, cause, true, 1);
    }

    /** A malformed media payload (C.DATA_TYPE_MEDIA). */
    public static PayloadException create(String message, Throwable cause) {
        return new PayloadException(message, cause);
    }
}
