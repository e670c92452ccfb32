/*
 * An Action carrying a config id; instances with the same id are equal.
 */
package unnamed;

/** Opens the action menu of the default EPG config with this id. */
public final class OpenDefaultEpgMenu implements Action {
    public final String id;

    public OpenDefaultEpgMenu(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two null ids equal; hashCode returns 0 for null, which stays
        // consistent with that.
        return o instanceof OpenDefaultEpgMenu && java.util.Objects.equals(id, ((OpenDefaultEpgMenu) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
