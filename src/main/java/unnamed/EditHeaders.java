/*
 * A singleton; EpgConfigDraft.with writes customHeadersRaw for its class name.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditHeaders implements InputTarget {
    public static final EditHeaders INSTANCE = new EditHeaders();

    private EditHeaders() {
    }
}
