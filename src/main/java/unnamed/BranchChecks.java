/*
 * A static helper that always throws NoWhenBranchMatchedException and never returns normally.
 */
package unnamed;

/** Kotlin's exhaustive-when failure. */
public final class BranchChecks {
    private BranchChecks() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
