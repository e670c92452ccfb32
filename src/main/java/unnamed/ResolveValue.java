/*
 * The non-empty ResolveResult, wrapping one ResolveOutcome set at construction.
 */
package unnamed;

/** The resolver's answer that carries an outcome. */
public final class ResolveValue implements ResolveResult {
    public final ResolveOutcome outcome;

    public ResolveValue(ResolveOutcome outcome) {
        this.outcome = outcome;
    }
}
