// Stand-in for Media3's DefaultTrackSelector under the name the preview panel uses.
package unnamed;

import android.content.Context;

public class VideoTrackSelector extends TrackSelectorBuilder {
    public VideoTrackSelector(Context context) {
        super(context);
        // Built without the context, unlike Media3's Parameters.getDefaults(context), which sizes
        // the viewport to the display.
        this.parameters = new TrackSelectionParams(new SelectionParametersBuilder());
    }

    @Override
    public TrackSelectionParams getParameters() {
        SelectionParameters current = parameters;
        if (current instanceof TrackSelectionParams) {
            return (TrackSelectionParams) current;
        }
        SelectionParametersBuilder builder = new SelectionParametersBuilder(0);
        builder.copyFrom(current);
        return new TrackSelectionParams(builder);
    }
}
