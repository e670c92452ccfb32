/*
 * Action naming one source whose cached playlist is dropped. Equality and hash use only the id,
 * null included.
 */
package unnamed;

/** Clears the cached playlist of the source with this id. */
public final class ClearSourceCache implements Action {
    public final String id;

    public ClearSourceCache(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClearSourceCache && java.util.Objects.equals(id, ((ClearSourceCache) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
