/*
 * A data-free Action; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Starts a new default EPG config from an empty form. */
public final class NewDefaultEpgConfig implements Action {
    public static final NewDefaultEpgConfig INSTANCE = new NewDefaultEpgConfig();

    private NewDefaultEpgConfig() {
    }
}
