// Stand-in for Media3's MediaCodecInfo (androidx.media3.exoplayer.mediacodec), as the renamed build reads it.
package unnamed;

public final class CodecInfo2 {
    public final String name;
    /** Whether the codec can be configured without an output surface (API 35's detached surface). */
    public final boolean detachedSurfaceSupported;

    public CodecInfo2(String name, boolean detachedSurfaceSupported) {
        this.name = name;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
