/*
 * A data-free Action; the private constructor leaves INSTANCE as its only shared value.
 */
package unnamed;

/** Shows the local source web page at the next LAN address (the SOURCE_WEB_QR page's "next address" row). */
public final class OpenSourceImport implements Action {
    public static final OpenSourceImport INSTANCE = new OpenSourceImport();

    private OpenSourceImport() {
    }
}
