/*
 * An action carrying the id of the source whose channels are reloaded.
 */
package unnamed;

/** Reloads the channels of the source with this id. */
public final class ReloadSourceChannels implements Action {
    public final String id;

    public ReloadSourceChannels(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id alone, null-safe; hashCode hashes the same id.
        return o instanceof ReloadSourceChannels && java.util.Objects.equals(id, ((ReloadSourceChannels) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
