// Stand-in for a renamed outcome of a subscription that did not match.
package unnamed;

public final class EmptyOutcome implements Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();

    private EmptyOutcome() {
    }
}
