/*
 * An action whose identity is its config id: two saves are equal when their ids match, and two
 * null ids also match.
 */
package unnamed;

/** Saves the default EPG config form (id null for a new config). */
public final class SaveDefaultEpgConfig implements Action {
    public final String id;

    public SaveDefaultEpgConfig(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SaveDefaultEpgConfig && java.util.Objects.equals(id, ((SaveDefaultEpgConfig) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
