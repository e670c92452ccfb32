// Stand-in for Media3's ParserException under the name the renamed initialization chunk declares it.
package unnamed;

public class MalformedContentException extends ParserException {
    public MalformedContentException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
