// Stand-in for Media3's Id3Frame, as the renamed build calls it: a metadata entry with a frame id.
package unnamed;

public abstract class MetadataFrame implements MetadataEntry {
    public final String id;

    protected MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
