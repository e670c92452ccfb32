// Stand-in for kotlinx.coroutines' JobNode with a completion handler, as the renamed build calls it:
// told when the job it watches is cancelled or completes.
package unnamed;

public abstract class CompletionNode {
    public abstract boolean isActive();

    /** cause is the failure, or null when the watched job completed normally. */
    public abstract void cancelInternal(Throwable cause);
}
