// Stand-in for Media3's DefaultTrackSelector.Parameters under the name the preview panel uses.
package unnamed;

public class TrackSelectionParams extends SelectionParameters {
    public TrackSelectionParams(SelectionParametersBuilder builder) {
        super(withMaxSize(builder));
    }

    /** The preview builder's maxWidth and maxHeight are the video size limits. */
    public static SelectionParametersBuilder withMaxSize(SelectionParametersBuilder builder) {
        if (builder instanceof TrackSelectionParamsBuilder) {
            TrackSelectionParamsBuilder sized = (TrackSelectionParamsBuilder) builder;
            sized.maxVideoWidth = sized.maxWidth;
            sized.maxVideoHeight = sized.maxHeight;
        }
        return builder;
    }
}
