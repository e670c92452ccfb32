/*
 * A value action that names which source kind's form to open; two requests for the same kind are
 * equal, and kinds are compared by identity.
 */
package unnamed;

/** Opens an empty source form for a new source of the given kind. */
public final class AddSource implements Action {
    public final SourceKind type;

    public AddSource(SourceKind type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AddSource && type == ((AddSource) o).type;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(type);
    }
}
