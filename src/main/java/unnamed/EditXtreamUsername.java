/*
 * A stateless singleton; EpgConfigDraft.with falls to its default case for it and returns the same
 * draft.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditXtreamUsername implements InputTarget {
    public static final EditXtreamUsername INSTANCE = new EditXtreamUsername();

    private EditXtreamUsername() {
    }
}
