/*
 * Stateless Action singleton; the private constructor keeps INSTANCE unique.
 */
package unnamed;

/** Goes back one settings page. */
public final class NavigateBack implements Action {
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
    }
}
