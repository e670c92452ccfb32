/*
 * Stateless singleton action; the private constructor keeps INSTANCE unique.
 */
package unnamed;

/** Saves the source form as a new or edited source. */
public final class SaveSource implements Action {
    public static final SaveSource INSTANCE = new SaveSource();

    private SaveSource() {
    }
}
