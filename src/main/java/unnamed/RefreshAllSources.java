/*
 * A stateless action; every use shares the single INSTANCE.
 */
package unnamed;

/** Refreshes every source. */
public final class RefreshAllSources implements Action {
    public static final RefreshAllSources INSTANCE = new RefreshAllSources();

    private RefreshAllSources() {
    }
}
