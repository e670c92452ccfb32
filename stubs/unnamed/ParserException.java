// Stand-in for Media3's ParserException under the renamed build's name; it is the served
// androidx.media3.common.ParserException.
package unnamed;

public class ParserException extends androidx.media3.common.ParserException {
    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause, true, 1);
    }

    public static ParserException createForMalformedManifest(String message, Throwable cause) {
        return new ParserException(message, cause, true, 4);
    }

    /** A malformed container, with no cause. */
    public static ParserException malformed(String message) {
        return createForMalformedContainer(message, null);
    }

    public static ParserException createForUnsupportedContainerFeature(String message) {
        return new ParserException(message, null, false, 1);
    }
}
