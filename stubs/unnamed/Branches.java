// Stand-in for Kotlin's NoWhenBranchMatchedException throw at the end of an exhaustive when.
package unnamed;

public final class Branches {
    private Branches() {
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
