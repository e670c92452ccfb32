/*
 * A singleton target; EpgConfigDraft.with writes the draft's userAgent for its class name.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditUserAgent implements InputTarget {
    public static final EditUserAgent INSTANCE = new EditUserAgent();

    private EditUserAgent() {
    }
}
