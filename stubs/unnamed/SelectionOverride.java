// Stand-in for the audio offload preferences Media3's TrackSelectionParameters carry, as the
// renamed build names them; DEFAULT turns offload off.
package unnamed;

public final class SelectionOverride {
    public static final SelectionOverride DEFAULT = new SelectionOverride(0, false, false);

    public final int audioOffloadMode;
    public final boolean gaplessSupportRequired;
    public final boolean speedChangeSupportRequired;

    public SelectionOverride(int audioOffloadMode, boolean gaplessSupportRequired, boolean speedChangeSupportRequired) {
        this.audioOffloadMode = audioOffloadMode;
        this.gaplessSupportRequired = gaplessSupportRequired;
        this.speedChangeSupportRequired = speedChangeSupportRequired;
    }
}
