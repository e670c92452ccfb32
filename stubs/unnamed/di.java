// Stand-in for Kotlin's when-exhaustiveness throw (NoWhenBranchMatchedException) under the short
// name the renamed BackgroundTask calls it by.
package unnamed;

public final class di {
    private di() {
    }

    public static void j() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
