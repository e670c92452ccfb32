/*
 * Unchecked, so it crosses coroutine and callback code without throws clauses; the cause keeps the
 * underlying failure.
 */
package unnamed;

/** An update check or download that failed; the message is shown to the user. */
public class UpdateException extends RuntimeException {
    public UpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
