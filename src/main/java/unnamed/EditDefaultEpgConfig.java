/*
 * An action naming the default EPG config whose form should open. It equals another such action
 * exactly when the ids match, null ids included.
 */
package unnamed;

/** Opens the form of the default EPG config with this id. */
public final class EditDefaultEpgConfig implements Action {
    public final String id;

    public EditDefaultEpgConfig(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EditDefaultEpgConfig && java.util.Objects.equals(id, ((EditDefaultEpgConfig) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
