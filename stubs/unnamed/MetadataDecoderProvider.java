// Stand-in for Media3's MetadataDecoderFactory (androidx.media3.exoplayer.metadata), as the renamed build calls it.
package unnamed;

public interface MetadataDecoderProvider {
    boolean supportsFormat(Format2 format);

    /** The decoder for the format; the build's implementation returns one of its StatsReporter subclasses. */
    Object createDecoder(Format2 format);
}
