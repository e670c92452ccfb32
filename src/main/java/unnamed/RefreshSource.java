/*
 * An action carrying a source id.
 */
package unnamed;

/** Refreshes one source's playlist. */
public final class RefreshSource implements Action {
    public final String id;

    public RefreshSource(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id alone, null-safe; hashCode uses the same id.
        return o instanceof RefreshSource && java.util.Objects.equals(id, ((RefreshSource) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
