// Stand-in for Media3's DefaultTrackSelector, as Media3PlayerController calls it; it holds the
// served androidx.media3.exoplayer.trackselection.DefaultTrackSelector and puts the parameters on it.
package unnamed;

import android.content.Context;

public class TrackSelectorBuilder {
    public final androidx.media3.exoplayer.trackselection.DefaultTrackSelector selector;
    public SelectionParameters parameters;

    public TrackSelectorBuilder(Context context) {
        this.selector = new androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context);
        this.parameters = TrackParameters.DEFAULT;
    }

    public void setParameters(SelectionParameters parameters) {
        this.parameters = parameters;
        selector.setParameters(parameters.applyTo(selector.getParameters()));
    }

    /**
     * This is the last value set here, never read back from selector, unlike
     * DefaultTrackSelector.getParameters.
     */
    public SelectionParameters getParameters() {
        return parameters;
    }
}
