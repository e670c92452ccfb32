// Stand-in for Kotlin's when-exhaustiveness throw (NoWhenBranchMatchedException), as BackgroundTask
// calls it.
package unnamed;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noneMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
