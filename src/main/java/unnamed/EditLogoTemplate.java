/*
 * A singleton target; EpgConfigDraft.with has no case for it and leaves the draft unchanged.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditLogoTemplate implements InputTarget {
    public static final EditLogoTemplate INSTANCE = new EditLogoTemplate();

    private EditLogoTemplate() {
    }
}
