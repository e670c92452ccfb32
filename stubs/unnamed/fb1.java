// Stand-in for Media3's ParserException under its renamed name, with the short names of its
// factories: a is createForMalformedContainer, b createForMalformedManifest.
package unnamed;

public class fb1 extends ParserException {
    public fb1(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    public static fb1 a(String message, Throwable cause) {
        return new fb1(message, cause, true, 1);
    }

    public static fb1 b(String message, Throwable cause) {
        return new fb1(message, cause, true, 4);
    }
}
