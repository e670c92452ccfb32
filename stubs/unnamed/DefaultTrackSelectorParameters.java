// Stand-in for Media3's DefaultTrackSelector.Parameters, as the player control view's track menus read it.
package unnamed;

/**
 * Adds no fields of its own, unlike Media3's, which adds its own selection flags.
 */
public final class DefaultTrackSelectorParameters extends TrackSelectionParameters {
    public DefaultTrackSelectorParameters(SelectionParametersBuilder builder) {
        super(builder);
    }
}
