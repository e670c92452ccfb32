/*
 * A subtype of UpdateInstallException, so a handler for the parent also catches it. The message
 * and cause pass up unchanged.
 */
package unnamed;

/** Installing needs the user to allow installs from this app first. */
public final class InstallPermissionException extends UpdateInstallException {
    public InstallPermissionException(String message, Throwable cause) {
        super(message, cause);
    }
}
