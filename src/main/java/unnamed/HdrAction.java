/*
 * Singleton action; the private constructor makes INSTANCE the only instance.
 */
package unnamed;

/** Switches HDR playback on or off. */
public final class HdrAction implements Action {
    public static final HdrAction INSTANCE = new HdrAction();

    private HdrAction() {
    }
}
