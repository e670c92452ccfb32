// Stand-in for the Kotlin runtime's when-expression check, as the renamed build calls it: an enum
// value that no branch matched.
package unnamed;

public final class ControlFlow {
    private ControlFlow() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
