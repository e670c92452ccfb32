/*
 * A data-free CatchupResolution; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** There is no catch-up to resume. */
public final class NoCatchupResolution implements CatchupResolution {
    public static final NoCatchupResolution INSTANCE = new NoCatchupResolution();

    private NoCatchupResolution() {
    }
}
