/*
 * A data-free Action; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Opens a settings screen that is switched off. */
public final class OpenDisabledScreen implements Action {
    public static final OpenDisabledScreen INSTANCE = new OpenDisabledScreen();

    private OpenDisabledScreen() {
    }
}
