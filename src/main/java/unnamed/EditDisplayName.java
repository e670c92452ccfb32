/*
 * A stateless singleton; EpgConfigDraft.with matches it by its class name.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditDisplayName implements InputTarget {
    public static final EditDisplayName INSTANCE = new EditDisplayName();

    private EditDisplayName() {
    }
}
