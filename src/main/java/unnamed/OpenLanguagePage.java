/*
 * A data-free Action; the private constructor leaves INSTANCE its only value.
 */
package unnamed;

/** Opens the language settings page. */
public final class OpenLanguagePage implements Action {
    public static final OpenLanguagePage INSTANCE = new OpenLanguagePage();

    private OpenLanguagePage() {
    }
}
