// Stand-in for a renamed receiver of outcomes.
package unnamed;

public interface OutcomeSink {
    void emit(Outcome outcome);
}
