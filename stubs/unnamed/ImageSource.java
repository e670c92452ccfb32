// Stand-in for Coil's ImageSource: the bytes a decoder reads, and what is known of where they came from.
package unnamed;

public interface ImageSource {
    /** The image bytes as a buffered source; the decoder closes it. */
    BufferedSource open();

    /** Coil's ImageSource.Metadata: a ResourceTypefaceInfo for an Android resource, otherwise null. */
    Object descriptor();
}
