/*
 * An Action carrying a source id; two instances are equal when their ids match.
 */
package unnamed;

/** Opens the action menu of the source with this id. */
public final class OpenSourceMenu implements Action {
    public final String id;

    public OpenSourceMenu(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two null ids equal, and hashCode gives 0 for a null id.
        return o instanceof OpenSourceMenu && java.util.Objects.equals(id, ((OpenSourceMenu) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
