/*
 * A stateless action shared through its single INSTANCE.
 */
package unnamed;

/** Refreshes the default EPG. */
public final class RefreshDefaultEpg implements Action {
    public static final RefreshDefaultEpg INSTANCE = new RefreshDefaultEpg();

    private RefreshDefaultEpg() {
    }
}
