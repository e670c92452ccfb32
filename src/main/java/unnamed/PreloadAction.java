/*
 * A stateless marker action shared through INSTANCE, since the constructor is private.
 */
package unnamed;

/** Opens the channel preload page. */
public final class PreloadAction implements Action {
    public static final PreloadAction INSTANCE = new PreloadAction();

    private PreloadAction() {
    }
}
