/*
 * A stateless singleton that is both an Action and a SourceSpec.
 */
package unnamed;

/** Empties the default EPG config form. */
public final class ResetDefaultEpgForm implements Action, SourceSpec {
    public static final ResetDefaultEpgForm INSTANCE = new ResetDefaultEpgForm();

    private ResetDefaultEpgForm() {
    }
}
