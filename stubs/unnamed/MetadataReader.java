// Stand-in for Media3's ContentMetadata.getContentLength, as the renamed build calls it.
package unnamed;

public final class MetadataReader {
    private MetadataReader() {
    }

    /** The "exo_len" value, or -1 (C.LENGTH_UNSET) when the metadata holds none. */
    public static long contentLength(ContentMetadata metadata) {
        return metadata.getContentLength();
    }
}
