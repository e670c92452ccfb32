/*
 * A data-free Action; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Opens the source management page (the form's way back to the sources). */
public final class OpenSourceManagement implements Action {
    public static final OpenSourceManagement INSTANCE = new OpenSourceManagement();

    private OpenSourceManagement() {
    }
}
