// Stand-in for Kotlin's when-exhaustiveness throw (NoWhenBranchMatchedException) at the end of an
// exhaustive when.
package unnamed;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noneMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
