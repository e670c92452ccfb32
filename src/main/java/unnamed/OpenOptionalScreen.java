/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens an optional settings screen. */
public final class OpenOptionalScreen implements Action {
    public static final OpenOptionalScreen INSTANCE = new OpenOptionalScreen();

    private OpenOptionalScreen() {
    }
}
