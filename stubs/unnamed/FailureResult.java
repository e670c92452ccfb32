// Stand-in for kotlin.Result.Failure as the renamed build builds it to resume a continuation with a
// failure; the bridges turn it into Kotlin's own failure (see Releasable2, ContextBridge).
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
