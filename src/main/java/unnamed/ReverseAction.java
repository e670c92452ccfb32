/*
 * A single shared action with no state; INSTANCE is its only value.
 */
package unnamed;

/** Flips whether up and down switch channels the other way. */
public final class ReverseAction implements Action {
    public static final ReverseAction INSTANCE = new ReverseAction();

    private ReverseAction() {
    }
}
