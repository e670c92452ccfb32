/*
 * Action naming one source by id. equals and hashCode use only the id, null included, so two
 * requests for the same source compare equal.
 */
package unnamed;

/** Checks the channels of the source with this id. */
public final class CheckSourceChannels implements Action {
    public final String id;

    public CheckSourceChannels(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CheckSourceChannels && java.util.Objects.equals(id, ((CheckSourceChannels) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
