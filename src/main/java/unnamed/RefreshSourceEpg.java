/*
 * An action carrying the id of the source whose EPG is refreshed.
 */
package unnamed;

/** Refreshes the EPG of the source with this id. */
public final class RefreshSourceEpg implements Action {
    public final String id;

    public RefreshSourceEpg(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id alone, null-safe; hashCode hashes the same id.
        return o instanceof RefreshSourceEpg && java.util.Objects.equals(id, ((RefreshSourceEpg) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
