/*
 * Computes the next diagnostics state, which is just the new consent; the current state passed in
 * is never read.
 */
package unnamed;

public final class DiagnosticsStates {
    private DiagnosticsStates() {
    }

    /** The diagnostics state held in DiagnosticsManager.stateCell is the consent in effect. */
    public static Object withConsent(Object current, ConsentState consent) {
        return consent;
    }
}
