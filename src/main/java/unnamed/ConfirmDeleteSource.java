/*
 * An Action value that carries one source id. Equality and hash use only that id, through Objects,
 * so two confirmations for the same source compare equal and a null id is allowed.
 */
package unnamed;

/** Deletes the source with this id (the delete confirmation's confirm row). */
public final class ConfirmDeleteSource implements Action {
    public final String id;

    public ConfirmDeleteSource(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfirmDeleteSource && java.util.Objects.equals(id, ((ConfirmDeleteSource) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
