/*
 * A stateless singleton; an EpgConfigDraft edit naming it changes nothing.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditXtreamServer implements InputTarget {
    public static final EditXtreamServer INSTANCE = new EditXtreamServer();

    private EditXtreamServer() {
    }
}
