/*
 * A singleton target; EpgConfigDraft.with ignores its name and returns the draft unchanged.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditPlaylistUrl implements InputTarget {
    public static final EditPlaylistUrl INSTANCE = new EditPlaylistUrl();

    private EditPlaylistUrl() {
    }
}
