// Stand-in for Media3's ExoPlayer.Builder, as the renamed build calls it: the suppliers may be
// set only before build, which builds the served ExoPlayer once.
package unnamed;

import android.content.Context;

public class ExoPlayerBuilder {
    public final Context context;
    public boolean built;
    public ValueSupplier rendererFactorySupplier;
    public ValueSupplier loadControlSupplier;
    public TrackSelectorBuilder trackSelector;

    public ExoPlayerBuilder(Context context) {
        this.context = context;
    }

    public ExoPlayerBuilder setTrackSelector(TrackSelectorBuilder trackSelector) {
        if (built) {
            throw new IllegalStateException();
        }
        this.trackSelector = trackSelector;
        return this;
    }

    public androidx.media3.exoplayer.ExoPlayer buildMedia3() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        androidx.media3.exoplayer.ExoPlayer.Builder builder = new androidx.media3.exoplayer.ExoPlayer.Builder(context);
        if (rendererFactorySupplier != null) {
            builder.setRenderersFactory(((RenderersFactory) rendererFactorySupplier.get()).toMedia3());
        }
        if (loadControlSupplier != null) {
            builder.setLoadControl(((LoadControl) loadControlSupplier.get()).media3);
        }
        if (trackSelector == null) {
            trackSelector = new TrackSelectorBuilder(context);
        }
        builder.setTrackSelector(trackSelector.selector);
        return builder.build();
    }

    /**
     * Returns the player and its track selector in a PlayerPosition, where Media3's build returns
     * the ExoPlayer itself.
     */
    public PlayerPosition build() {
        return new PlayerPosition(buildMedia3(), trackSelector);
    }
}
