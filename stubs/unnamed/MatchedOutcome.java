// Stand-in for a renamed outcome carrying the extracted value.
package unnamed;

public final class MatchedOutcome implements Outcome {
    public final Object value;

    public MatchedOutcome(Object value) {
        this.value = value;
    }
}
