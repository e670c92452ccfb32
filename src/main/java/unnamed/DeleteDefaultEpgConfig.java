/*
 * An action naming a default EPG config to delete. Two such actions are equal when their ids are,
 * and a null id equals only another null id.
 */
package unnamed;

/** Deletes the default EPG config with this id. */
public final class DeleteDefaultEpgConfig implements Action {
    public final String id;

    public DeleteDefaultEpgConfig(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeleteDefaultEpgConfig && java.util.Objects.equals(id, ((DeleteDefaultEpgConfig) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
