// Stand-in for Media3's TrackSelectionParameters under the name the track dialogs use.
package unnamed;

public class TrackSelectionParameters extends SelectionParameters {
    public TrackSelectionParameters(SelectionParametersBuilder builder) {
        super(builder);
    }
}
