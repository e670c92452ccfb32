/*
 * A subtype for install-step failures, so callers can catch them apart from check failures.
 */
package unnamed;

public class UpdateInstallException extends UpdateException {
    public UpdateInstallException(String message, Throwable cause) {
        super(message, cause);
    }
}
