// Stand-in for a renamed Kotlin/Material helper that throws IllegalArgumentException with a count appended, as the renamed build calls it.
package unnamed;

public final class IllegalArguments {
    private IllegalArguments() {
    }

    public static void failWithCount(int count, String message) {
        throw new IllegalArgumentException(message + count);
    }
}
