/*
 * A stateless action; callers share its single INSTANCE rather than creating new objects.
 */
package unnamed;

/** Asks to confirm deleting the selected source. */
public final class RequestDeleteSource implements Action {
    public static final RequestDeleteSource INSTANCE = new RequestDeleteSource();

    private RequestDeleteSource() {
    }
}
