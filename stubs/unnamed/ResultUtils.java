// Stand-in for kotlin.Result.exceptionOrNull under the name AppUtils calls it; Results does the work.
package unnamed;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return Results.exceptionOrNull(result);
    }
}
