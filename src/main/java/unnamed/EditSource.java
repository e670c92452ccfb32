/*
 * An action carrying the id of the source whose form should open. Two are equal when their ids
 * match, and a null id matches only null.
 */
package unnamed;

/** Opens the form of the source with this id. */
public final class EditSource implements Action {
    public final String id;

    public EditSource(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EditSource && java.util.Objects.equals(id, ((EditSource) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
