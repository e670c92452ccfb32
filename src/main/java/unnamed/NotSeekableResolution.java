/*
 * A data-free CatchupResolution kept as one shared INSTANCE; the constructor is private.
 */
package unnamed;

/** The stream cannot seek, so no catch-up position applies. */
public final class NotSeekableResolution implements CatchupResolution {
    public static final NotSeekableResolution INSTANCE = new NotSeekableResolution();

    private NotSeekableResolution() {
    }
}
