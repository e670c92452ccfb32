/*
 * A request value naming the playlist source for the source form; equals and hashCode follow only
 * that source, and a null source equals another null one.
 */
package unnamed;

/** Fills the source form from a source. */
public final class LoadSourceIntoForm implements SourceSpec {
    public final PlaylistSource source;

    public LoadSourceIntoForm(PlaylistSource source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadSourceIntoForm && java.util.Objects.equals(source, ((LoadSourceIntoForm) o).source);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(source);
    }
}
