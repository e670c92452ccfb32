// Stand-in for Media3's Ac3Reader as the renamed PS extractor makes it for private stream 1 (AC-3
// audio); hands on to the served Ac3Reader. The container MIME type is kept for callers.
package unnamed;

public final class PrivateStreamReader extends ServedStreamReader {
    public final String containerMimeType;

    public PrivateStreamReader(String containerMimeType) {
        super(new androidx.media3.extractor.ts.Ac3Reader(null, 0));
        this.containerMimeType = containerMimeType;
    }
}
