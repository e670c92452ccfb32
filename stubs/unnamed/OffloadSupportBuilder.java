// Stand-in for Media3's AudioOffloadSupport.Builder, as the renamed build calls it.
package unnamed;

public final class OffloadSupportBuilder {
    public boolean isSupported;
    public boolean isGaplessSupported;
    public boolean isSpeedChangeSupported;

    /** Gapless and speed change are only claimed for a supported format, as Media3's builder requires. */
    public OffloadSupport build() {
        if (!isSupported && (isGaplessSupported || isSpeedChangeSupported)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }
}
