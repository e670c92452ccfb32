// Stand-in for two classes the renamed build merged under one name: kotlin.Result.Failure (a
// failure held as a value; see ResultFailure) and kotlinx.coroutines' ChannelResult.Failed, which
// ClosedWithCause extends and which holds no exception of its own.
package unnamed;

public class FailedResult extends ResultFailure {
    public FailedResult() {
        super(null);
    }

    public FailedResult(Throwable exception) {
        super(exception);
    }
}
