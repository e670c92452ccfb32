/*
 * A data-free Action; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** Opens the startup settings page. */
public final class OpenStartupPage implements Action {
    public static final OpenStartupPage INSTANCE = new OpenStartupPage();

    private OpenStartupPage() {
    }
}
