package unnamed;

/** The "preload UHD channels" switch of the preload page. */
public final class ToggleHandler implements Action {
    public static final ToggleHandler INSTANCE = new ToggleHandler();

    private ToggleHandler() {
    }
}
