/*
 * A singleton action, and INSTANCE is its only value.
 */
package unnamed;

/** Opens the decoder choice page. */
public final class DecoderAction implements Action {
    public static final DecoderAction INSTANCE = new DecoderAction();

    private DecoderAction() {
    }
}
