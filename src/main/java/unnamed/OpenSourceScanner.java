/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Shows the QR code of the LAN page where a phone adds a source. */
public final class OpenSourceScanner implements Action {
    public static final OpenSourceScanner INSTANCE = new OpenSourceScanner();

    private OpenSourceScanner() {
    }
}
