// Stand-in for Media3's AudioOffloadSupport, as the renamed build calls it; built by
// OffloadSupportBuilder, NONE when offload is not supported.
package unnamed;

public final class OffloadSupport {
    public static final OffloadSupport NONE = new OffloadSupportBuilder().build();

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public OffloadSupport(OffloadSupportBuilder builder) {
        this.isFormatSupported = builder.isSupported;
        this.isGaplessSupported = builder.isGaplessSupported;
        this.isSpeedChangeSupported = builder.isSpeedChangeSupported;
    }
}
