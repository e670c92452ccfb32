// Stand-in for Media3's TrackSelectionParameters as the player listeners receive them.
package unnamed;

public final class TrackSelectionOptions {
    public final androidx.media3.common.TrackSelectionParameters media3;

    public TrackSelectionOptions(androidx.media3.common.TrackSelectionParameters media3) {
        this.media3 = media3;
    }
}
