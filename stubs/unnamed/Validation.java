// Stand-in for Kotlin's require(), as the web server's request checks call it: a rejected request.
package unnamed;

public final class Validation {
    private Validation() {
    }

    /** Throws IllegalArgumentException with message; the server answers it with 400. */
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
