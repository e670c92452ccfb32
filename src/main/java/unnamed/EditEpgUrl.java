/*
 * A singleton target; EpgConfigDraft.with updates the url for its class name.
 */
package unnamed;

/** The source form's text field this edit goes to. */
public final class EditEpgUrl implements InputTarget {
    public static final EditEpgUrl INSTANCE = new EditEpgUrl();

    private EditEpgUrl() {
    }
}
