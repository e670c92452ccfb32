// Stand-in for kotlin.Result.Failure under a second name the renamed build gives it (see ResultFailure).
package unnamed;

public final class FailureResult extends ResultFailure {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
