/*
 * An action that names a file by id. equals and hashCode use only the id, so two actions for the
 * same file are equal, and two with a null id are equal too.
 */
package unnamed;

/** Imports the sources of the file with this id. */
public final class ImportSources implements Action {
    public final String id;

    public ImportSources(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImportSources && java.util.Objects.equals(id, ((ImportSources) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
