/*
 * A stateless singleton; EpgConfigDraft.with has no case for it and returns the draft unchanged.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditXtreamPassword implements InputTarget {
    public static final EditXtreamPassword INSTANCE = new EditXtreamPassword();

    private EditXtreamPassword() {
    }
}
