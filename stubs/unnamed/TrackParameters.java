// Stand-in for Media3's TrackSelectionParameters under the name Media3PlayerController uses.
package unnamed;

public class TrackParameters extends SelectionParameters {
    public static final TrackParameters DEFAULT = new TrackParameters(new SelectionParametersBuilder());

    public TrackParameters(SelectionParametersBuilder builder) {
        super(builder);
    }
}
