/*
 * Stateless singleton action; the private constructor makes INSTANCE the only one.
 */
package unnamed;

/** Opens the RTSP transport choice page. */
public final class RtspAction implements Action {
    public static final RtspAction INSTANCE = new RtspAction();

    private RtspAction() {
    }
}
