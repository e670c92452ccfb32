/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the document picker to import a playlist file. */
public final class OpenSourceFilePicker implements Action {
    public static final OpenSourceFilePicker INSTANCE = new OpenSourceFilePicker();

    private OpenSourceFilePicker() {
    }
}
