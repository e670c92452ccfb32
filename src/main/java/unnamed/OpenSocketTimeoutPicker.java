/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the socket timeout choice. */
public final class OpenSocketTimeoutPicker implements Action {
    public static final OpenSocketTimeoutPicker INSTANCE = new OpenSocketTimeoutPicker();

    private OpenSocketTimeoutPicker() {
    }
}
