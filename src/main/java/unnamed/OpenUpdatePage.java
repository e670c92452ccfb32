/*
 * A data-free Action; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** Opens the app update settings page. */
public final class OpenUpdatePage implements Action {
    public static final OpenUpdatePage INSTANCE = new OpenUpdatePage();

    private OpenUpdatePage() {
    }
}
