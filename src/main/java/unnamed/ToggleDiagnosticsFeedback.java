/*
 * A singleton marker for the diagnostics-feedback setting; it carries no state, so identity with
 * INSTANCE is its only meaning.
 */
package unnamed;

/** Switches diagnostics feedback reports. */
public final class ToggleDiagnosticsFeedback implements ToggleAction {
    public static final ToggleDiagnosticsFeedback INSTANCE = new ToggleDiagnosticsFeedback();

    private ToggleDiagnosticsFeedback() {
    }
}
