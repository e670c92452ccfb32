/*
 * A data-free Action kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** Opens the decoder recovery choice. */
public final class OpenDecoderRecoveryPicker implements Action {
    public static final OpenDecoderRecoveryPicker INSTANCE = new OpenDecoderRecoveryPicker();

    private OpenDecoderRecoveryPicker() {
    }
}
