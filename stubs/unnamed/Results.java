// Stand-in for kotlin.Result's exceptionOrNull over a result held as a plain value: the exception of
// a failure, null for any other value.
package unnamed;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof ResultFailure) {
            return ((ResultFailure) result).exception;
        }
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }
}
