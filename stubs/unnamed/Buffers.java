// Stand-in for kotlinx.coroutines' channel defaults, as the renamed build reaches them.
package unnamed;

/**
 * A property value below 1 becomes 1 and an unparsable one gives 64; kotlinx.coroutines fails with
 * IllegalStateException on both.
 */
public final class Buffers {
    /** The capacity of a buffered channel created without one (kotlinx.coroutines.channels.defaultBuffer, 64 by default). */
    public static final int defaultCapacity = Math.max(1, Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64));

    private Buffers() {
    }
}
