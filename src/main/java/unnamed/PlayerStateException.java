/*
 * Subtype of IllegalStateException offering the no-message and message constructors.
 */
package unnamed;

public final class PlayerStateException extends IllegalStateException {

    public PlayerStateException() {
        super();
    }

    public PlayerStateException(String message) {
        super(message);
    }
}
