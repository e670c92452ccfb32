// Stand-in for Media3's ParserException under the name the renamed build's seekers throw it.
package unnamed;

public class MalformedMediaException extends ParserException {
    public MalformedMediaException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
