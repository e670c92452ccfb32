// Stand-in for Kotlin's when-exhaustiveness throw (NoWhenBranchMatchedException), as the renamed build calls it.
package unnamed;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
