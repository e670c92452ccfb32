// Stand-in for Media3's MediaMetadata as a MediaItem carries it, as the renamed build calls it.
package unnamed;

public final class MetadataInfo {
    public static final MetadataInfo EMPTY = new MetadataInfo(null);

    public final CharSequence title;

    public MetadataInfo(CharSequence title) {
        this.title = title;
    }
}
