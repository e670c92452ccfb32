/*
 * A data-free Action; INSTANCE is its only value, compared by identity.
 */
package unnamed;

/** Opens the source form. */
public final class OpenSourceForm implements Action {
    public static final OpenSourceForm INSTANCE = new OpenSourceForm();

    private OpenSourceForm() {
    }
}
