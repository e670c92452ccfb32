// Stand-in for Media3's Id3Frame under the second name the renamed build gives it; the same class
// as MetadataFrame.
package unnamed;

public abstract class Frame extends MetadataFrame {
    protected Frame(String id) {
        super(id);
    }
}
