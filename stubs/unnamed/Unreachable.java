// Stand-in for Kotlin's NoWhenBranchMatchedException throw at the end of an exhaustive when.
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
