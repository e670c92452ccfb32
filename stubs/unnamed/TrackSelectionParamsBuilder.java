// Stand-in for Media3's DefaultTrackSelector.Parameters.Builder under the name the preview panel
// uses; maxWidth and maxHeight are the largest video size to select.
package unnamed;

public class TrackSelectionParamsBuilder extends SelectionParametersBuilder {
    public int maxWidth;
    public int maxHeight;

    public TrackSelectionParamsBuilder(SelectionParameters parameters) {
        super(0);
        copyFrom(parameters);
        this.maxWidth = parameters.maxVideoWidth;
        this.maxHeight = parameters.maxVideoHeight;
    }

    @Override
    public TrackSelectionParams build() {
        return new TrackSelectionParams(this);
    }
}
