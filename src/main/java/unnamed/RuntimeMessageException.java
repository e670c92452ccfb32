/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package unnamed;

public final class RuntimeMessageException extends RuntimeException {
    public RuntimeMessageException(final String s) {
        super(s);
    }
}
