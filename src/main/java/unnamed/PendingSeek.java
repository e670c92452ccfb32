/*
 * Holds one outstanding seek as an immutable pair, so a completion report can be matched to its
 * request by the token.
 */
package unnamed;

/** A seek asked of the player and not yet reported done: the target position and the request's token. */
public final class PendingSeek {
    public final long positionMs;
    public final long token;

    public PendingSeek(long positionMs, long token) {
        this.positionMs = positionMs;
        this.token = token;
    }
}
