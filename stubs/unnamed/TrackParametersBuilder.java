// Stand-in for Media3's TrackSelectionParameters.Builder under the name Media3PlayerController uses.
package unnamed;

public class TrackParametersBuilder extends SelectionParametersBuilder {
    public TrackParametersBuilder() {
        super();
    }

    public TrackParametersBuilder(SelectionParameters parameters) {
        super(0);
        copyFrom(parameters);
    }

    public TrackParametersBuilder clearOverridesForType(int trackType) {
        clearOverridesOfType(trackType);
        return this;
    }

    /**
     * Returns the TrackParameters subclass, so callers keep this name.
     */
    @Override
    public TrackParameters build() {
        return new TrackParameters(this);
    }
}
