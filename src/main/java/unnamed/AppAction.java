/*
 * A value wrapper around an action id: equality and hashing follow the id alone, and a null id is
 * allowed and equals another null id.
 */
package unnamed;

import java.util.Objects;

/** An app action a setting can pick, by its id. */
public final class AppAction {
    public final String id;

    public AppAction(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppAction && Objects.equals(id, ((AppAction) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "AppAction(id=" + id + ")";
    }
}
