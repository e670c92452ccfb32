/*
 * Stateless singleton action. Every check row shares INSTANCE, so it can be compared by identity.
 */
package unnamed;

/** The app update page's check row: a manual check, whose outcome always shows (dialog or notice). */
public final class CheckForUpdates implements Action {
    public static final CheckForUpdates INSTANCE = new CheckForUpdates();

    private CheckForUpdates() {
    }
}
