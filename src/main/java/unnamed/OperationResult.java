/*
 * An immutable record: every field is final and set once by the constructor, which stores its five
 * arguments without checks or copies.
 */
package unnamed;

import java.util.List;

/**
 * The outcome of a source action (refresh, reload, cache clear, channel check, import): whether it
 * succeeded, whether a success may pass without a message, the message to show, the source it
 * left behind and the channels it produced.
 */
public final class OperationResult {
    public final boolean succeeded;
    public final boolean quiet;
    public final String message;
    /** The source as the action left it (a PlaylistSource), or null. */
    public final Object source;
    /**
     * Declared as a raw List, so readers must cast its elements.
     */
    public final List channels;

    /**
     * No argument is checked, so message, source and channels may each arrive as null, and a later
     * change to the passed list shows through here.
     */
    public OperationResult(boolean succeeded, boolean quiet, String message, Object source, List<Object> channels) {
        this.succeeded = succeeded;
        this.quiet = quiet;
        this.message = message;
        this.source = source;
        this.channels = channels;
    }
}
